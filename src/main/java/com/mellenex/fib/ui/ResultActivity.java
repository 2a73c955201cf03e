/*
 * Shows the outcome screen of a transaction and lets the user save or share it. setupResultScreen
 * reads the status, the transaction type, parallel label/value lists and other extras from the
 * launching Intent. It then styles the header by status, builds a three-column result table,
 * chooses button visibility and click behaviour by transaction type, and can render a QR code from
 * an extra. Share and download taps either capture the scroll view as a bitmap, or, for the full
 * statement type, send a request through HttpRequestTask whose reply comes back to
 * onServerResponse. On API 23 and up, storage permissions are checked first, and
 * onRequestPermissionsResult resumes the action when they are granted.
 */
package com.mellenex.fib.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.mellenex.fib.gmppui.GMPPFundTransfer;
import com.mellenex.fib.gmppui.GMPPMyAccount;
import com.mellenex.fib.utility.BaseActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.HttpRequestTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import unnamed.DialogUtils;
import unnamed.IntentKeys;
import com.google.zxing.qrcode.QRCodeWriter;
import unnamed.MessageDialog;
import com.google.zxing.WriterException;
import unnamed.RequestBuilder2;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ScreenshotUtils;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

/**
 * Implements ResponseListener so an HttpRequestTask created in downloadFullStatement can hand its
 * reply to onServerResponse. Implements View.OnClickListener so onClick can handle the share and
 * download layouts by id.
 */
public class ResultActivity extends BaseActivity implements ResponseListener, android.view.View.OnClickListener
{
	/**
	 * primaryButton is bound to R.id.okbutton. Its visibility and click handler depend on
	 * transactionType, and later checks in setupResultScreen can hide it again after an earlier
	 * branch has wired it.
	 */
	public TextView resultText,primaryButton;
	public TextView okButton;
	public ImageView statusImage;
	public ImageView shareImage;
	/**
	 * messageText is bound to R.id.txtvew1 and may be looked up again in setupResultScreen. Its
	 * colour follows resultStatus and its text comes from an Intent extra.
	 */
	public TextView messageText, downloadButtonText, shareButtonText;	
	public TableLayout resultTable;
	/**
	 * Loaded from AppConstants.FONT_PATHS[5] in setupResultScreen and applied to most text views,
	 * including the table cells built at runtime. It stays null until that method runs.
	 */
	@Nullable
	public Typeface typeface;
	/**
	 * Row captions for the result table, from IntentKeys.EXTRAS[2]. Entries are paired by position
	 * with values, so values must hold at least as many items as labels.
	 */
	public ArrayList<String> labels;
	/**
	 * Row values from IntentKeys.EXTRAS[3]. Each is read with the same index as its label, so a
	 * shorter list throws inside the table loop and ends setup early.
	 */
	public ArrayList<String> values;
	public LinearLayout loginContainer;
	public RelativeLayout imageContainer;
	public ImageView qrImage;
	/**
	 * Set only when the QR extra is present and encoding succeeds. The share icon's click handler
	 * inserts this bitmap into the media store.
	 */
	public Bitmap qrBitmap;
	public ProgressDialog progressDialog;
	public RelativeLayout loginRoot;
	/**
	 * Created fresh by each downloadFullStatement call. onServerResponse dismisses its
	 * progressDialog, so a reply is only expected after that method has assigned it.
	 */
	public HttpRequestTask requestTask;
	/**
	 * Bound lazily in saveOrShareScreenshot and reset to 0 of 100 before each download, so
	 * progress starts from empty every time.
	 */
	public ProgressBar downloadProgress;
	public LinearLayout shadowLayout;
	/**
	 * Its first child is measured and captured in saveOrShareScreenshot, so the saved image covers
	 * the whole scrolled content, not only the visible part.
	 */
	public NestedScrollView scrollView;

	static {
		// Runs once when the class is loaded. The decrypted value is not stored.
		StringDecryptor.decrypt(-535621891472315L);
	}

	/**
	 * Handles the reply from HttpRequestTask. A reply equal, ignoring case, to one fixed string is
	 * treated as a timeout. Otherwise the reply is parsed as a ServerResponse and routed by
	 * status, then by type, to a message, an error or a failure dialog. Any exception during
	 * parsing or routing, such as a null status or type, ends in the generic server error dialog.
	 */
	@Override
	public void onServerResponse(String response) {
		if (response.equalsIgnoreCase(StringDecryptor.decrypt(-562297933347771L))) {
			requestTask.progressDialog.dismiss();
			DialogUtils.showErrorDialog(getResources().getString(R.string.SERVER_TIMEOUT),ResultActivity.this);
		} else {
			try {
				// The task's dialog is dismissed before parsing, so it is closed even if
				// ServerResponse throws.
				requestTask.progressDialog.dismiss();
				ServerResponse serverResponse = new ServerResponse(response);
				String status = serverResponse.getStatus();
				String type = serverResponse.getType();
				// One status value marks a reported error. Within it, one exact message is
				// replaced by the localized session-expired text, and any other message is shown
				// as sent.
				if (status.equals(StringDecryptor.decrypt(-562267868576699L))) {
					if (serverResponse.getMessage().equals(StringDecryptor.decrypt(-562280753478587L))) {
						DialogUtils.showMessageDialog(getResources().getString(R.string.SESSION_EXPIRED),ResultActivity.this);
						requestTask.progressDialog.dismiss();
					} else {
						DialogUtils.showMessageDialog(serverResponse.getMessage(),ResultActivity.this);
						requestTask.progressDialog.dismiss();
					}
				} else {
					// For the download type, the data is split only when it contains a marker. The
					// fourth piece is taken, so a split giving fewer than four parts throws and
					// falls into the catch below.
					if (type.equals(StringDecryptor.decrypt(-562285048445883L))) {
						String downloadData = serverResponse.getData();
						if(downloadData.contains(StringDecryptor.decrypt(-562366652824507L))){
							String[] datas = serverResponse.getData().split(StringDecryptor.decrypt(-562345177988027L));
							String data = datas[3];
							// replaceAll treats its first argument as a regular expression, not a
							// literal, so any regex metacharacters in that string take effect.
							data = data.replaceAll(StringDecryptor.decrypt(-562336588053435L),StringDecryptor.decrypt(-562443962235835L));	
							if(pendingType.equalsIgnoreCase(getResources().getString(R.string.Full_Statement))){
							}
						}
					} else {
						// The check runs on the raw response text, not on the parsed fields. A
						// match shows getErrorMessage, and anything else shows the data field as a
						// failure.
						if (response.contains(StringDecryptor.decrypt(-562448257203131L))) {
							DialogUtils.showMessageDialog(serverResponse.getErrorMessage(),	ResultActivity.this);
							requestTask.progressDialog.dismiss();
						} else {
							DialogUtils.showFailureDialog(serverResponse.getData(),ResultActivity.this);
							requestTask.progressDialog.dismiss();
						}
					}
				}
			} catch (Exception ex) {
				ex.getStackTrace();
				DialogUtils.showFailureDialog(getResources().getString(R.string.dialog_server_eng_err),ResultActivity.this);
			}
		}
	}
	/**
	 * Created on the thread that constructs the activity, so it posts to that thread's Looper. It
	 * is passed to ScreenshotUtils.downloadFile for progress updates.
	 */
	public Handler handler = new Handler();
	/**
	 * Set to the Full_Statement text in onClick before a statement download, and compared in
	 * onServerResponse when the download reply arrives.
	 */
	public String pendingType = StringDecryptor.decrypt(-559269981404091L);
	/**
	 * Encodes the string as a 400 by 400 QR code with ZXing and paints set modules black and
	 * others white from colour resources. Returns null when the encoder rejects the input with
	 * IllegalArgumentException. WriterException is passed on to the caller.
	 */
	public Bitmap generateQrBitmap(String string) throws WriterException {
		int size = 400;
		QRCodeWriter writer = new QRCodeWriter();
		
		BitMatrix bm = null;
		try {
				bm = writer.encode(string, BarcodeFormat.QR_CODE, 400, 400, null);
		} catch (IllegalArgumentException ex) {
                return null;
		} 
		int w = bm.getWidth();
		int h = bm.getHeight();
        // Pixels are stored row by row at index y * w + x. For example, with w = 400, module (5,
        // 2) lands at 2 * 400 + 5 = 805.
        int[] pixels = new int[w * h];
		Bitmap ImageBitmap = null;
        	
    	for (int y = 0; y < h; y++) {
	        int offset = y * w;
	         for (int x = 0; x < w; x++) {
	            	// Both colours are looked up from resources for every one of the w * h pixels.
	            	// That is 160,000 lookups at this size.
	            	pixels[offset + x] = bm.get(x, y) ? getResources().getColor(R.color.black):getResources().getColor(R.color.white);
	        }
		}
    	ImageBitmap = Bitmap.createBitmap(w, h,Bitmap.Config.ARGB_8888);
	    // The stride argument is size rather than w. These match because QRCodeWriter pads its
	    // output to the requested 400 pixel width.
	    ImageBitmap.setPixels(pixels, 0, size, 0, 0, w, h);
		return ImageBitmap;
	}
	public LinearLayout disputeLayout;
	public TextView disputeButton;
	public TextView  okButtonAlt;
	/**
	 * Starts from a fixed default and is replaced in setupResultScreen by the status extra. If
	 * that extra is missing it becomes null, and the first status comparison throws.
	 */
	public String resultStatus=StringDecryptor.decrypt(-559257096502203L);
	/**
	 * Read from IntentKeys.EXTRAS[7] and compared against many string resources. A null value
	 * makes the first comparison throw, and the outer catch then skips the rest of setup.
	 */
	public String transactionType;
	/**
	 * Binds views, then, inside one try block, styles the header from resultStatus, fills the
	 * result table or message text, and wires buttons by transactionType. It optionally builds the
	 * QR image, and sets the share, back and logout handlers. Because all of this sits in one try,
	 * an exception at any step leaves every later step undone. The method must run after
	 * setContentView, as it relies on findViewById.
	 */
	public final void setupResultScreen(){
		transactionType = getIntent().getStringExtra(IntentKeys.EXTRAS[7]);
		resultStatus = getIntent().getStringExtra(StringDecryptor.decrypt(-559351585782715L));
		Typeface typeface1 = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[1], ResultActivity.this);
		typeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], ResultActivity.this);
		Typeface typeface3 = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[2], ResultActivity.this);
		scrollView = findViewById(R.id.ScrollView01);
		loginRoot = findViewById(R.id.login);
		resultText = findViewById(R.id.resultText);
		downloadButtonText = findViewById(R.id.downloadBtnTxt);
		shareButtonText = findViewById(R.id.shareBtnTxt);
		downloadButtonText.setTypeface(typeface);
		shareButtonText.setTypeface(typeface);
		primaryButton = findViewById(R.id.okbutton);
		okButton = findViewById(R.id.ok);
		final TextView finishButton = findViewById(R.id.sharebutton);
		final TableLayout resultTableLayout = findViewById(R.id.resultTable);
		LinearLayout sharebtn = findViewById(R.id.shareBtnLay);
		LinearLayout downloadbtn = findViewById(R.id.downloadBtnLay);
		final RelativeLayout textLayout = findViewById(R.id.textLayout);
		shadowLayout = findViewById(R.id.shndwLayout);
		final RelativeLayout resultLayout = findViewById(R.id.resultscreenLayout);
		final RelativeLayout resultTable1 = findViewById(R.id.resultscreenLayout);
		final LinearLayout table = findViewById(R.id.linearResult);
		final LinearLayout shareLayout = findViewById(R.id.shareBtnLay);
		final LinearLayout downloadLayout = findViewById(R.id.downloadBtnLay);
		disputeLayout = findViewById(R.id.lineardispute);
		disputeButton = findViewById(R.id.disputebutton);
		disputeButton.setTypeface(typeface);
		okButtonAlt = findViewById(R.id.okbutton1);
		okButtonAlt.setTypeface(typeface);
		resultText.setTypeface(typeface);
		
		primaryButton.setTypeface(typeface);
		loginContainer = findViewById(R.id.loginLayout);
		imageContainer = findViewById(R.id.imageLayout);
		shareImage = findViewById(R.id.share);
		resultTable = findViewById(R.id.tableresult);
		statusImage = findViewById(R.id.statusimg);
		messageText = findViewById(R.id.txtvew1);
		try {
			// Two status strings get the success and incomplete looks. Any other value, including
			// an unknown one, gets the failure icon, text and colours.
			if (resultStatus
					.equalsIgnoreCase(StringDecryptor.decrypt(-559312931077051L))) {
				statusImage.setImageResource(R.drawable.ticksucc);
				resultText.setText(getResources().getText(R.string.SUCCESS));
				loginRoot.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_successbg));
				messageText.setTextColor(ContextCompat.getColor(this, R.color.blueclr));
			} else if (resultStatus
					.equalsIgnoreCase(StringDecryptor.decrypt(-559325815978939L))) {
				statusImage.setImageResource(R.drawable.fibincom);
				resultText.setText(getResources().getText(
						R.string.INCOMPLETE));
				loginRoot.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_incompletebg));
				messageText.setTextColor(ContextCompat.getColor(this, R.color.black));
			} else {
				statusImage.setImageResource(R.drawable.crossfail);
				resultText.setText(getResources().getText(R.string.FAILURE));
				loginRoot.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_successbg));
				primaryButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button));
				messageText.setTextColor(ContextCompat.getColor(this, R.color.tabborder));
			}
			// The result table is filled only for these transaction types. Every other type just
			// shows message text in the else branch further down.
			if (transactionType
					.equals(getResources().getString(R.string.Add_Beneficiary_Same_Bank_Account))
					|| transactionType
							.equals(getResources().getString(R.string.Billers_Confirmation))
					|| transactionType
							.equals(getResources().getString(R.string.Same_Bank_Account))
							|| transactionType.equals(getResources().getString(R.string.With_Beneficiary))
							|| transactionType.equals(getResources().getString(R.string.Without_Beneficiary))
							|| transactionType.equals(getResources().getString(R.string.Static_QR_Code))
							|| transactionType.equals(getResources().getString(R.string.Merchant_Customer_Scan_Payment))
							|| transactionType.equals(getResources().getString(R.string.cardlessatm)))
							{
				Intent intent = getIntent();
				
				resultTable.setVisibility(View.VISIBLE);
				messageText = findViewById(R.id.txtvew1);
				messageText.setTypeface(typeface);
				// The message text comes from one extra, and its visibility from another extra
				// compared ignoring case. If that second extra is missing, equalsIgnoreCase is
				// called on null and setup stops in the outer catch.
				messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-559424600226747L)));
				if (intent.getStringExtra(StringDecryptor.decrypt(-559390240488379L)).equalsIgnoreCase(StringDecryptor.decrypt(-559493319703483L))) {
					    messageText.setVisibility(View.VISIBLE);
					}else{
				    messageText.setVisibility(View.GONE);
				}
				
				labels = intent.getStringArrayListExtra(IntentKeys.EXTRAS[2]);
				values = intent.getStringArrayListExtra(IntentKeys.EXTRAS[3]);
				
				// When no label list was passed, the table is skipped and the message-only branch
				// below runs instead.
				if (labels != null) {
					// Each row has three columns weighted 3, 1 and 3. The caption and the value
					// each take three sevenths of the row width, and the middle cell takes one
					// seventh.
					for (int i = 0; i < labels.size(); i++) {
						 final TableRow row = new TableRow(ResultActivity.this);
						 String label = labels.get(i);
						 String value = values.get(i);
						 TableRow.LayoutParams rparams1 = new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 3);
						 rparams1.setMargins(10, 10, 10, 10);

						 // The build type chooses the text alignment: left in this branch, right
						 // in the else branch. Inside each branch, one status gives blue text and
						 // another gives white text with the dispute area shown. A row built for
						 // any other status is never added to the table.
						 if (AppUtils2.getBuildType().equals(StringDecryptor.decrypt(-559506204605371L))) { 
							 if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-559446075063227L))) {
							
						 final TextView labeltxt =new TextView(ResultActivity.this);
						
						 labeltxt.setText(StringDecryptor.decrypt(-559476139834299L) + label);
						 labeltxt.setTypeface(typeface);
						 labeltxt.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 3));
						 labeltxt.setTextColor(getResources().getColor(R.color.blueclr));
						 labeltxt.setPadding(0, 15, 0, 15);
						 labeltxt.setGravity(Gravity.LEFT);
						
						 final TextView label1 = new TextView(ResultActivity.this);
						 label1.setText(StringDecryptor.decrypt(-559463254932411L));
						 label1.setTypeface(typeface);
						 
						 label1.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 1));
						 label1.setTextColor(getResources().getColor(R.color.blueclr));
						 label1.setGravity(Gravity.CENTER);
						 label1.setPadding(0, 20, 0, 20);
						 final TextView value1 = new TextView(ResultActivity.this);
						 value1.setText(StringDecryptor.decrypt(-559467549899707L) + value);
						 value1.setTypeface(typeface);
						 value1.setGravity(Gravity.LEFT);
						 value1.setTextColor(getResources().getColor(R.color.blueclr));
						 value1.setPadding(0, 15, 0, 15);
						 value1.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 3));
						
						 row.addView(labeltxt);
						 row.addView(label1);
						 row.addView(value1);
						 resultTable.addView(row);

					} else if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-559557744212923L))) {
						final TextView labeltxt = new TextView(ResultActivity.this);
						labeltxt.setText(StringDecryptor.decrypt(-559553449245627L) + label);
						labeltxt.setTypeface(typeface);
						labeltxt.setGravity(Gravity.LEFT);
						labeltxt.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 3));
						labeltxt.setTextColor(getResources().getColor(R.color.white));
						final TextView label1 = new TextView(ResultActivity.this);
						label1.setText(StringDecryptor.decrypt(-559574924082107L));
						label1.setTypeface(typeface);
						label1.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 1));
						label1.setTextColor(getResources().getColor(R.color.white));
						label1.setGravity(Gravity.CENTER);
						final TextView value1 = new TextView(ResultActivity.this);
						value1.setText(StringDecryptor.decrypt(-559566334147515L) + value);
						value1.setTypeface(typeface);
						value1.setGravity(Gravity.LEFT);
						value1.setTextColor(getResources().getColor(R.color.white));
						value1.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 3));
						
						row.addView(labeltxt);
						row.addView(label1);
						row.addView(value1);
						resultTable.addView(row);
						
						// Made visible on every row added under this status. Setting the same
						// state again on later rows has no further effect.
						disputeLayout.setVisibility(View.VISIBLE);
						disputeButton.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View view) {
							}
						});
						
					}
				} else {
					 if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-559570629114811L))){
						 final TextView labeltxt = new TextView(ResultActivity.this);
							labeltxt.setText(StringDecryptor.decrypt(-559514794539963L)+ label);
							labeltxt.setTypeface(typeface);
							labeltxt.setGravity(Gravity.RIGHT);
							labeltxt.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 3));
							labeltxt.setTextColor(getResources().getColor(R.color.blueclr));
							final TextView label1 = new TextView(ResultActivity.this);
							label1.setText(StringDecryptor.decrypt(-559519089507259L));
							label1.setTypeface(typeface);
							label1.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 1));
							label1.setTextColor(getResources().getColor(R.color.blueclr));
							label1.setGravity(Gravity.CENTER);
							final TextView value1 = new TextView(ResultActivity.this);
							value1.setText(StringDecryptor.decrypt(-559540564343739L) + value);
							value1.setTypeface(typeface);
							value1.setGravity(Gravity.RIGHT);
							value1.setTextColor(getResources().getColor(R.color.blueclr));
							value1.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 3));
							
							row.addView(labeltxt);
							row.addView(label1);
							row.addView(value1);
							resultTable.addView(row);
					 }
					 else if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-559544859311035L))) {
						 final TextView labeltxt = new TextView(ResultActivity.this);
						 labeltxt.setText(StringDecryptor.decrypt(-559626463689659L) + label);
						 labeltxt.setTypeface(typeface);
						 labeltxt.setGravity(Gravity.RIGHT);
						 labeltxt.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 3));
						 labeltxt.setTextColor(getResources().getColor(R.color.white));
						 final TextView label1 = new TextView(ResultActivity.this);
						 label1.setText(StringDecryptor.decrypt(-559630758656955L));
						 label1.setTypeface(typeface);
						 label1.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 1));
						 label1.setTextColor(getResources().getColor(R.color.white));
						 label1.setGravity(Gravity.CENTER);
						 final TextView value1 = new TextView(ResultActivity.this);
						 value1.setText(StringDecryptor.decrypt(-559622168722363L) + value);
						 value1.setTypeface(typeface);
						 value1.setGravity(Gravity.RIGHT);
						 value1.setTextColor(getResources().getColor(R.color.white));
						 value1.setLayoutParams(new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 3));
						
						 row.addView(labeltxt);
						 row.addView(label1);
						 row.addView(value1);
						 resultTable.addView(row);
						
						 // Same dispute-area handling as in the left-aligned branch, repeated for
						 // every right-aligned row added under this status.
						 disputeLayout.setVisibility(View.VISIBLE);
						 disputeButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View view) {
					     }
					    });
					 }

					}
					
					
				}
				} else {
					// Reached for table types when no labels were passed. Only
					// Billers_Confirmation then reveals shadowLayout.
					messageText = (TextView) findViewById(R.id.txtvew1);
					messageText.setTypeface(typeface);
					messageText
							.setText(getIntent().getStringExtra(
									StringDecryptor.decrypt(-559643643558843L)));
					if (transactionType
							.equals(getResources().getString(R.string.Billers_Confirmation))) {
						shadowLayout.setVisibility(View.VISIBLE);
						primaryButton.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
							}
						});
					}
				}
			} else {
				// For types outside the table list, only Full_Statement reveals shadowLayout. Both
				// paths set the message from an extra.
				if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
					shadowLayout.setVisibility(View.VISIBLE);
					messageText = (TextView) findViewById(R.id.txtvew1);
					messageText.setTypeface(typeface);
					messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-559609283820475L)));
				} else {
					messageText = (TextView) findViewById(R.id.txtvew1);
					messageText.setTypeface(typeface);
					messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-561911386291131L)));
				}
			}
			qrImage = findViewById(R.id.image);

			if (transactionType
					.equals(getResources().getString(R.string.Balance_Enquiry))
					|| transactionType.equals(getResources().getString(R.string.Full_Statement))) {
				primaryButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
					}
				});
			    
			} else if (transactionType
					.equals(getResources().getString(
							R.string.Cheque_Book_Request))
					|| transactionType.equals(getResources().getString(
							R.string.Stop_Cheque_Request))
					|| transactionType.equals(getResources().getString(
							R.string.Cheque_Status))) {
				primaryButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
					}
				});
			    
			} 
		
			// Hides both buttons for the language change type, even though they may have been
			// wired above.
			if (transactionType.equals(getResources().getString(R.string.change_language))) {
				primaryButton.setVisibility(View.GONE);
				okButton.setVisibility(View.GONE);
			}
			// Opens GMPPFundTransfer and finishes this screen, so Back from there does not return
			// to the result.
			if (transactionType.equals(getResources().getString(R.string.Wallet_To_Account))) {
				primaryButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(ResultActivity.this,GMPPFundTransfer.class);
						startActivity(intent);
						finish();
					}
				});
			}
		
			// The presence of this extra, whatever its value, hides both buttons for every
			// transaction type. It overrides the earlier branches.
			if (getIntent().hasExtra(StringDecryptor.decrypt(-561877026552763L))) {
				primaryButton.setVisibility(View.GONE);
				okButton.setVisibility(View.GONE);
			}
			// The registration and rating types hide the logout icon and swap primaryButton for
			// okButtonAlt. Only the Service_Rating and App_Rating handler does anything, opening
			// LoginActivity and finishing.
			if (transactionType.equals(getResources().getString(R.string.Self_Registration))
					|| transactionType.equals(getResources().getString(R.string.GMPP_Registration)) ) {
				ImageView logoutIcon = findViewById(R.id.logout);
				logoutIcon.setVisibility(View.GONE);
				okButtonAlt.setVisibility(View.VISIBLE);
				primaryButton.setVisibility(View.GONE);
				okButtonAlt.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				});
				
			}else if (transactionType.equals(getResources().getString(R.string.Rate_Us))) {
				ImageView logoutIcon = findViewById(R.id.logout);
				logoutIcon.setVisibility(View.GONE);
				okButtonAlt.setVisibility(View.VISIBLE);
				primaryButton.setVisibility(View.GONE);
				okButtonAlt.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				});
			} else if (transactionType.equals(getResources().getString(R.string.Service_Rating))||transactionType.equals(getResources().getString(R.string.App_Rating))) {
				ImageView logoutIcon = findViewById(R.id.logout);
				logoutIcon.setVisibility(View.GONE);
				okButtonAlt.setVisibility(View.VISIBLE);
				primaryButton.setVisibility(View.GONE);
				okButtonAlt.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(ResultActivity.this, LoginActivity.class);
						startActivity(intent);
						finish();
					}
				});
				
			}
			// For these wallet account types, okButtonAlt returns to GMPPMyAccount and finishes
			// this screen.
			if (transactionType.equals(getResources().getString(R.string.GMPP_Balance_Enquiry)) || transactionType.equals(getResources().getString(R.string.GMPP_Mini_Statement)) || transactionType.equals(getResources().getString(R.string.GMPP_Change_MPin1))) {
				okButtonAlt.setVisibility(View.VISIBLE);
				primaryButton.setVisibility(View.GONE);
				okButtonAlt.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(ResultActivity.this, GMPPMyAccount.class);
						startActivity(intent);	
						finish();
					}
				
				});
			}else if (transactionType.equals(getResources().getString(R.string.GMPP_ChangeLanguage)) || transactionType.equals(getResources().getString(R.string.GMPP_Change_MPin))) {
				okButtonAlt.setVisibility(View.GONE);
				primaryButton.setVisibility(View.GONE);
			}
			// Shows a non-cancellable animated progress dialog while the QR image is built. It
			// then swaps the login layout out for the image layout and the share icon.
			if (getIntent().hasExtra(StringDecryptor.decrypt(-561967220865979L))) {
			progressDialog = ProgressDialog.show(this,StringDecryptor.decrypt(-561924271193019L), StringDecryptor.decrypt(-561945746029499L));
			progressDialog.setContentView(R.layout.customprogress);
			progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			progressDialog.getWindow().setGravity(Gravity.CENTER);
			ImageView ImgProgress = (ImageView) progressDialog.findViewById(R.id.progressLoad);
			// The cast assumes the progressLoad view in customprogress holds an AnimationDrawable.
			// The animation is started through post so it begins once the view is attached.
			final AnimationDrawable animationBG = (AnimationDrawable) ImgProgress.getDrawable();
			ImgProgress.post(new Runnable() {
				public void run() {
					animationBG.start();
				   }
				});
				
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
			loginRoot.setVisibility(View.GONE);
			imageContainer.setVisibility(View.VISIBLE);
			loginContainer.setVisibility(View.VISIBLE);
			shareImage.setVisibility(View.VISIBLE);
			String string = getIntent().getStringExtra(StringDecryptor.decrypt(-561950040996795L));
			try {
				
				// The extra is turned into bytes with a charset named by a decrypted string and
				// then Base64 encoded, so the QR holds Base64 text. Base64.DEFAULT adds a newline
				// after every 76 output characters and at the end. A missing extra throws
				// NullPointerException here, which neither catch below handles, so it goes to the
				// outer catch.
				String resultString = Base64.encodeToString(string.getBytes(StringDecryptor.decrypt(-562044530277307L)), Base64.DEFAULT);
				// A null result from generateQrBitmap, for rejected input, clears the image view
				// instead of throwing.
				qrBitmap = generateQrBitmap(resultString);
				qrImage.setImageBitmap(qrBitmap);
				
				if(progressDialog!=null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				
			} catch (WriterException ex) {
				           ex.getStackTrace();
				      	   if(progressDialog!=null && progressDialog.isShowing()){
							progressDialog.dismiss();
				      	   }
			} catch (UnsupportedEncodingException ex) {
				      ex.getStackTrace();
				      if(progressDialog!=null && progressDialog.isShowing()){
							progressDialog.dismiss();
				      }
			}
			
		}
			// Share inserts qrBitmap into MediaStore, parses the returned location into a Uri, and
			// offers it through a chooser. Action, MIME type, extra key and chooser title all come
			// from decrypted strings. Any exception thrown here is caught.
			shareImage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					try {
					    Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),qrBitmap,StringDecryptor.decrypt(-557169742396347L), null));
					    Intent shareIntent = new Intent(StringDecryptor.decrypt(-557109612854203L));
					    shareIntent.setType(StringDecryptor.decrypt(-557311476317115L));
					    shareIntent.putExtra(StringDecryptor.decrypt(-557277116578747L), bmpUri);
					    startActivity(Intent.createChooser(shareIntent,StringDecryptor.decrypt(-557397375663035L)));
					} catch (Exception e) {
						e.getStackTrace();
					}
					
				}
			});
	
        // Remittance and Purchase_Transaction make okButton visible.
        if (transactionType.equals(getResources().getString(
				R.string.Remittance))) {
			okButton.setVisibility(View.VISIBLE);
			okButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				}
			});
			
		} else if (transactionType.equals(getResources().getString(
				R.string.Purchase_Transaction))) {
			okButton.setVisibility(View.VISIBLE);
			okButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				}
			});
			
		}
			ImageView resultimagelayoutback = (ImageView) findViewById(R.id.back);
			resultimagelayoutback.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		
		   // For the wallet types listed, the logout icon shows a MessageDialog with the
		   // logged-out text. Every other type asks AppUtils.showLogoutConfirm to confirm first.
		   ImageView back = (ImageView) findViewById(R.id.logout);
			if (transactionType.equals(getResources().getString(R.string.GMPP_ChangeLanguage))
					|| transactionType.equals(getResources().getString(R.string.GMPP_Balance_Enquiry))
					|| transactionType.equals(getResources().getString(R.string.GMPP_Mini_Statement))
					|| transactionType.equals(getResources().getString(R.string.GMPP_Change_MPin))
					|| transactionType.equals(getResources().getString(R.string.Wallet_To_Account))) {
				back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String msg=getResources().getString(R.string.Thank_you_for_using_FIB_WalletYouhave_successfully_loggedout);
						getResources().getString(R.string.TAG);
					    MessageDialog diaMessage=new MessageDialog(ResultActivity.this,msg,getResources().getString(R.string.BUTTON_CLOSE), AppUtils2.loadTypeface(AppConstants.FONT_PATHS[0],ResultActivity.this), DialogUtils.dialogType);
					    diaMessage.show();
					}
				});
			
			}else{
			
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppUtils.showLogoutConfirm(ResultActivity.this);
				}
			});
			
			}
		

	}catch (Exception e) {
		
		// Setup failures are printed, and the screen keeps whatever state was reached before the
		// exception.
		e.printStackTrace();
	}
		
	}
	/**
	 * Share and download follow the same path. Full_Statement records pendingType and requests the
	 * statement from the server. Any other type captures the screen through saveOrShareScreenshot
	 * with filetype 1 and an action string specific to that button. On API 23 and up, the work
	 * runs only if checkStoragePermissions returns true. Otherwise it is resumed from
	 * onRequestPermissionsResult. Below API 23 no runtime check is made.
	 */
	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == R.id.shareBtnLay) {
				StringDecryptor.decrypt(-561675163089851L);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
						pendingType = getResources().getString(R.string.Full_Statement);
						if (checkStoragePermissions()) {
							downloadFullStatement();
						}
					}else{
						if (checkStoragePermissions()) {
							saveOrShareScreenshot(1,StringDecryptor.decrypt(-561730997664699L));
						}
					}
				} else {
					if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
						pendingType = getResources().getString(R.string.Full_Statement);
						downloadFullStatement();
					}else{
						saveOrShareScreenshot(1,StringDecryptor.decrypt(-561842666814395L));
				}
				}
				
			}
			if (v.getId() == R.id.downloadBtnLay) {
				StringDecryptor.decrypt(-561782537272251L);
				 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					 if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
							pendingType = getResources().getString(R.string.Full_Statement);
							if (checkStoragePermissions()) {
								downloadFullStatement();
					} 
					 }else{
					 if (checkStoragePermissions()) {
						 saveOrShareScreenshot(1,StringDecryptor.decrypt(-528921742490555L));
					} 
				}
			 }else{
				 if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
						pendingType = getResources().getString(R.string.Full_Statement);
						downloadFullStatement();
					 }else{
				 saveOrShareScreenshot(1,StringDecryptor.decrypt(-528891677719483L));
		}
	}
			}
		} catch (Exception ex) {
		
			// Errors from either branch are passed to AppUtils2.logException, not shown to the
			// user.
			AppUtils2.logException(ex);
		}	
	}
	/**
	 * Builds the statement download request from a resource string plus AppUtils2.sessionValue. If
	 * DialogUtils reports a network, it runs a new HttpRequestTask with this activity as context
	 * and listener. The reply arrives later in onServerResponse. Without a network, only an error
	 * dialog is shown.
	 */
	public void downloadFullStatement() {
		RequestParams rparam = new RequestParams();
		RequestBuilder2 requestBuilder2 = new RequestBuilder2();
		rparam = requestBuilder2.buildRequest(getResources().getString(R.string.FIB_FULL_STMT_DOWNLOAD),StringDecryptor.decrypt(-529432843598779L) + AppUtils2.sessionValue);
		
		if (DialogUtils.hasNetwork(this)) {
			requestTask = new HttpRequestTask();
			requestTask.context = this;
			requestTask.listener = this;
			requestTask.execute(RequestParams.toQueryString(rparam));
		}else{
			DialogUtils.showErrorDialog(getResources().getString(R.string.isInternetConnection), this);
		}
}
	/**
	 * On API 24 and up, this first invokes a StrictMode static method chosen by a decrypted name,
	 * ignoring any failure. If either of two permissions is not granted, it requests both with
	 * request code 2 and returns false. It returns true when both are granted, and also when any
	 * exception occurs in the check.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	public final boolean checkStoragePermissions() {
		try {
			// Android 7 and up
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				try {
					Method m = StrictMode.class.getMethod(StringDecryptor.decrypt(-560833349499835L));
					m.invoke(null);
				} catch (Exception ex) {
					           ex.getStackTrace();
				}
			}

			if(checkSelfPermission(StringDecryptor.decrypt(-561013738126267L)) != PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(StringDecryptor.decrypt(-561211306621883L)) != PackageManager.PERMISSION_GRANTED) {
				// if not, we ask for it.
				requestPermissions(new String[] {StringDecryptor.decrypt(-561301500935099L),StringDecryptor.decrypt(-561567788907451L)}, 2);
				return false;
			}
		}catch (Exception ex) {
		}
		return true;
}
	/**
	 * Captures the scroll view's full content as a bitmap and saves it. On API 30 and up it goes
	 * through ScreenshotUtils.saveToGallery, and below that through saveToFile in getStorageDir.
	 * The file name is a decrypted prefix, a timestamp and a suffix. The action string, compared
	 * ignoring case, decides between sharing the file and downloading it with progress shown.
	 */
	public final void saveOrShareScreenshot(int filetype,String action){
		try {

			File imagePath = null;
 
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				try {
					 
					  Method m = StrictMode.class.getMethod(StringDecryptor.decrypt(-562418192432059L));
					  m.invoke(null);
					 
				} catch (Exception ex) {
				          ex.getStackTrace();
				}
			}

			Bitmap toSave = null;
			// filetype 0 raises NullPointerException, which the outer catch prints. Any value
			// other than 0 or 1 leaves toSave null and shows the error message below.
			switch (filetype) {
				case 0:
					throw new NullPointerException();
				case 1:
					toSave =ScreenshotUtils.captureView(scrollView,scrollView.getChildAt(0).getHeight(),scrollView.getChildAt(0).getWidth());
					break;
					
					
			}
			if(toSave != null){
				// The test is greater than 29, so API 29 itself still uses the file path branch.
				if (Build.VERSION.SDK_INT > 29 ) {
					imagePath =ScreenshotUtils.saveToGallery(toSave, StringDecryptor.decrypt(-562564221320123L) + StringUtils2.getTimestamp()+StringDecryptor.decrypt(-562654415633339L),ResultActivity.this);
				}else{
				File path = ScreenshotUtils.getStorageDir();
				imagePath = ScreenshotUtils.saveToFile(toSave,StringDecryptor.decrypt(-562658710600635L) + StringUtils2.getTimestamp()+ StringDecryptor.decrypt(-562697365306299L),path);
				}
				
				if(action.equalsIgnoreCase(StringDecryptor.decrypt(-562804739488699L))){
					
				ScreenshotUtils.shareFile(imagePath,ResultActivity.this);
		    	}else{
				Drawable drawable = getResources().getDrawable(R.drawable.circular_progress_bar);
				downloadProgress = (ProgressBar) ResultActivity.this.findViewById(R.id.downlProg);
				downloadProgress.setProgress(0);
				downloadProgress.setMax(100);
				downloadProgress.setProgressDrawable(drawable);
				// The progress bar and handler let downloadFile report progress on the UI thread's
				// Looper.
				ScreenshotUtils.downloadFile(imagePath,0,downloadProgress,handler,ResultActivity.this,StringDecryptor.decrypt(-562744609946555L));
		       }
			}else{
				DialogUtils.showErrorMessage(StringDecryptor.decrypt(-562826214325179L),ResultActivity.this);
			}
		} catch (Exception ex) {
			       ex.printStackTrace();
		}
}
	/**
	 * Shows one toast for every activity result, and a second toast only when the result is
	 * RESULT_OK and the request code is 1.
	 */
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data)
	{
		super.onActivityResult(reqCode, resultCode, data);

		Toast.makeText(getApplicationContext(), StringDecryptor.decrypt(-562121839688635L),Toast.LENGTH_SHORT).show();
		if (resultCode == RESULT_OK)
		{
			if(reqCode == 1)
				Toast.makeText(getApplicationContext(), StringDecryptor.decrypt(-562139019557819L),Toast.LENGTH_SHORT).show();
			}
		}
	/**
	 * AppUtils.applyWindowSetup runs before super.onCreate. The layout is inflated before
	 * setupResultScreen, which looks up views from it.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		AppUtils.applyWindowSetup(this);
		super.onCreate(bundle);
		setContentView(R.layout.result_new);
		setupResultScreen();
	}
	/**
	 * All results must be granted. If any is denied, the first permission whose rationale should
	 * be shown triggers a new request through checkStoragePermissions and the method returns. If
	 * none qualifies but one is still denied, a non-cancellable dialog offers to open an activity
	 * for this package's Uri, built with Uri.fromParts. When everything is granted and the request
	 * code is 2, the pending statement download or screenshot is resumed.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[],
			int[] grantResults) {
	        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	        try {
	        	// an empty result array counts as granted
	        	boolean granted = true;
	        	if (grantResults.length > 0) {
	        		for (int result : grantResults) {
	        			if (result != PackageManager.PERMISSION_GRANTED) {
	        				granted = false;
	        				break;
	        			}
	        		}
	        	}
	        	if (!granted) {
	                        boolean flag = true;
	                        // flag ends false if any listed permission is still not granted once
	                        // no rationale applies. Only then is the dialog shown.
	                        for (String perm : permissions) {
	                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                                    checkStoragePermissions();
                                    return;
	                            }
	                            if(ContextCompat.checkSelfPermission(this,perm) != PackageManager.PERMISSION_GRANTED){
	                                flag = false;
	                          }
	                        }
	                        if (!flag) {
	                            new android.app.AlertDialog.Builder(this)
	                                    .setTitle(getResources().getString(R.string.apPerDailogTitle))
	                                    .setMessage(getResources().getString(R.string.apPerDilogMsg))
	                                    .setPositiveButton(getResources().getString(R.string.apPerOKBtn), new DialogInterface.OnClickListener() {
	                                        @Override
	                                        public void onClick(DialogInterface dialog, int which) {
	                                        	// The intent action and the Uri scheme both come
	                                        	// from decrypted strings. NEW_TASK is added to the
	                                        	// flags before the activity is started.
	                                        	final Intent i = new Intent(StringDecryptor.decrypt(-559656528460731L));
	                                            i.setData(Uri.fromParts(StringDecryptor.decrypt(-559871276825531L), getPackageName(), null));
	                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                                            startActivity(i);
	                                        }
	                                    })
	                                    .setNegativeButton(getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
	                                        @Override
	                                        public void onClick(DialogInterface dialog, int which) {
	                                             
	                                        }
	                                    })
	                                    .setCancelable(false)
	                                    .create()
	                                    .show();
	                        }
	        	} else if (requestCode == 2) {
	        		// Resumes using the current transactionType. Full_Statement downloads again,
	        		// and every other type captures the screen with a fixed action string.
	        		if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
	        			downloadFullStatement();
	        		} else {
	                	saveOrShareScreenshot(1,StringDecryptor.decrypt(-560863414270907L));
	        		}
	        	}
	    } catch (Exception e) {
	           e.getStackTrace();
	    }
	}


	/**
	 * The Back key is consumed without calling super, so the activity is not finished by Back.
	 * Leaving the screen depends on the button handlers.
	 */
	@Override
	public void onBackPressed() {
	
	}
	
}
