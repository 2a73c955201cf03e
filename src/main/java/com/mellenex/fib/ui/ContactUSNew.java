/*
 * Fills a contact screen from a server reply passed in the "response" intent extra and puts click
 * listeners on each displayed field. When Status is "00", onCreate parses the nested JSON string
 * under RESPONSE_KEYS[0], which holds an Email array and a Contacts array. The first email goes to
 * emailText and up to four contacts go to the four input fields. Parse failures are only logged,
 * and any field not filled by then stays empty. onResponse does no parsing and always shows the
 * server-error dialog.
 */
package com.mellenex.fib.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.utility.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.WhatsappClickListener;
import unnamed.ResponseListener;
import unnamed.BackClickListener6;
import unnamed.LogoutClickListener6;
import unnamed.EmailClickListener;
import unnamed.AppUtils;
import unnamed.CurPinClickListener;
import unnamed.NewPinClickListener;
import unnamed.AppUtils2;
import unnamed.ConfirmPinClickListener;

public class ContactUSNew extends BaseActivity implements ResponseListener {

	public TextInputEditText curPinInput, newPinInput, confirmPinInput, confirmPinCopy, whatsappInput;
	public TextInputLayout curPinLayout, newPinLayout, confirmPinLayout, whatsappLayout, emailLayout;
	public ImageView backButton, logoutButton;
	public TextView emailText, headerText;
	/**
	 * Holds exactly four contact strings, one per input field; entries that are not filled stay
	 * null.
	 */
	public String[] list;
	public ServerResponse response;

	@Nullable
	public Typeface typeface;

	/**
	 * Closes the soft keyboard using the window token of the activity's content root; it does
	 * nothing when that view is absent.
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
		// the content root supplies the window token
		View view = activity.findViewById(android.R.id.content);
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.applyWindowSetup(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactusnew);
		typeface = AppUtils2.loadTypeface(AppConstants.FONTS[5], this);
		AppUtils2.loadTypeface(AppConstants.FONTS[0], this);
		AppUtils2.loadTypeface(AppConstants.FONTS[6], this);
		headerText = findViewById(R.id.form_header);
		headerText.setText(getString(R.string.Contact_Us));
		ImageView headerImage = (ImageView) findViewById(R.id.image);
		headerImage.setImageResource(R.drawable.contact_usicon);

		emailText = findViewById(R.id.Contact_email);
		emailLayout = findViewById(R.id.email_ll);
		confirmPinLayout = findViewById(R.id.confmpin_ll);
		newPinLayout = findViewById(R.id.newmpin_ll);
		curPinLayout = findViewById(R.id.edtPin_ll);

		curPinInput = findViewById(R.id.curmpin);
		newPinInput = findViewById(R.id.newmpin);
		confirmPinInput = findViewById(R.id.confmpin);
		// Same id as confirmPinInput, so both fields refer to one view, and the setText and
		// typeface calls on either affect it.
		confirmPinCopy = findViewById(R.id.confmpin);
		whatsappInput = findViewById(R.id.whatsappnum);
		whatsappLayout = findViewById(R.id.whatsappnum_ll);

		// Cursors are hidden on every display field; each field gets a click listener further down
		// instead.
		curPinInput.setCursorVisible(false);
		newPinInput.setCursorVisible(false);
		confirmPinInput.setCursorVisible(false);
		whatsappInput.setCursorVisible(false);
		emailText.setCursorVisible(false);

		headerText.setTypeface(typeface);
		newPinLayout.setTypeface(typeface);
		confirmPinLayout.setTypeface(typeface);
		confirmPinInput.setTypeface(typeface);
		curPinLayout.setTypeface(typeface);
		curPinInput.setTypeface(typeface);
		newPinInput.setTypeface(typeface);
		confirmPinCopy.setTypeface(typeface);
		whatsappLayout.setTypeface(typeface);
		whatsappInput.setTypeface(typeface);
		emailText.setTypeface(typeface);
		emailLayout.setTypeface(typeface);

		response = new ServerResponse(getIntent().getStringExtra("response"));
		// Allocated before parsing so the setText calls below always have an array, even when
		// parsing fails.
		list = new String[4];


		try {
			JSONObject jsonObject = new JSONObject(response.getBody());
			if (jsonObject.getString("Status").equals("00")) {

				// The message value is itself a JSON string, parsed a second time to reach Email
				// and Contacts.
				JSONObject obj1 = new JSONObject(jsonObject.getString(IntentKeys.RESPONSE_KEYS[0]));

				JSONArray arr1 = new JSONArray(obj1.getString("Email"));

				// Only the first email is shown; an empty Email array throws here and the contacts
				// are skipped.
				emailText.setText(arr1.getString(0));

				JSONArray arr = new JSONArray(obj1.getString("Contacts"));

				list = new String[4];

				// Contacts fill list in order; a fifth contact throws
				// ArrayIndexOutOfBoundsException, which the catch logs after the first four are
				// already stored.
				if (arr.length() != 0) {

					for (int i = 0; i < arr.length(); i++) {
						list[i] = arr.get(i).toString();
					}
				}
			}
		} catch (Exception e1) {
			AppUtils2.logException(e1);
		}


		// Unfilled entries are null, which a TextView shows as empty text.
		curPinInput.setText(list[0]);
		newPinInput.setText(list[1]);
		confirmPinCopy.setText(list[2]);
		whatsappInput.setText(list[3]);

		whatsappInput.setOnClickListener(new WhatsappClickListener(this));

		backButton = findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new BackClickListener6(this));
		logoutButton = findViewById(R.id.logout);
		// The logout button is hidden here but still gets a listener.
		logoutButton.setVisibility(View.GONE);
		logoutButton.setOnClickListener(new LogoutClickListener6(this));
		emailText.setOnClickListener(new EmailClickListener(this));
		curPinInput.setOnClickListener(new CurPinClickListener(this));
		newPinInput.setOnClickListener(new NewPinClickListener(this));
		confirmPinInput.setOnClickListener(new ConfirmPinClickListener(this));
	}

	@Override
	public void onResponse(String result) {
		// every response is handled as a server error
		try {
			throw new NullPointerException();
		} catch (Exception e) {
			e.getStackTrace();
			AppUtils.showServerError(this);
		}
	}
}
