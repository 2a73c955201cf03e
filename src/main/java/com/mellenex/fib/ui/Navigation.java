/*
 * Builds a shared screen frame around any layout passed to setContentView: a left navigation
 * drawer, a header with the profile photo and name, and a swipeable pager of account pages.
 * setContentView wires the views, loads the stored photo and name, configures the menu list and
 * then calls setupPager. setupPager parses the stored account list, saves a re-encoded copy and
 * binds the pager, indicator and arrows. Tapping the profile picture checks camera permission,
 * then opens a dialog whose buttons start the camera or a picker. onActivityResult scales and
 * compresses the chosen image and stores it as Base64 text in the preferences file named by
 * prefsName, clearing that whole file before each save.
 */
package com.mellenex.fib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.mellenex.fib.utility.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.relex.circleindicator.CircleIndicator;

import unnamed.PrefKeys;
import unnamed.JsonParser;
import unnamed.ItemList;
import unnamed.NavToggle;
import unnamed.PageAdapter;
import unnamed.StringUtils2;
import unnamed.CameraPermissions;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;
import unnamed.KeyboardUtil;
import unnamed.BackClickListener;
import unnamed.ListConfigurator;

/**
 * Handles clicks on the logout icon, the profile picture and the close control itself, as
 * registered in setContentView.
 */
public class Navigation extends BaseActivity implements View.OnClickListener {
	public LinearLayout rootLayout;
	public ListView menuList;
	public DrawerLayout drawerLayout;
	public FrameLayout contentFrame;
	/**
	 * Name of the preferences file that holds the Base64 profile photo; it is static, so every
	 * instance reads the same file.
	 */
	public static String prefsName;
	public ImageView leftArrow, rightArrow, backButton;
	public CircleImageView profilePic;
	/**
	 * Index of the pager page last selected, written by the page change listener in setupPager; it
	 * is static, so its value is kept across instances.
	 */
	public static int currentPage;
	public TextView nameText;
	public ViewPager viewPager;
	public CircleIndicator indicator;
	public ActionBarDrawerToggle drawerToggle;
	/**
	 * Set to this in setContentView and passed to the keyboard helper in closeMenu.
	 */
	public Navigation activity;
	public SharedPreferences prefs;
	public @Nullable Typeface typeface, nameTypeface;
	/**
	 * Base64 text of the stored profile photo as read in setContentView; null when nothing is
	 * stored.
	 */
	public @NonNull String profilePhotoData;
	/**
	 * Account pages parsed in setupPager and handed to the pager adapter; null until then, or when
	 * parsing fails.
	 */
	public @Nullable ItemList pages;


	static {

		// Decrypted once when the class loads, so the preferences file name is ready before any
		// instance reads it.
		prefsName = StringDecryptor.decrypt(-526769963875259L);
		currentPage = 0;
	}

	public Navigation() {

		profilePhotoData = StringDecryptor.decrypt(-523561623305147L);

		StringDecryptor.decrypt(-523514378664891L);
		StringDecryptor.decrypt(-523518673632187L);
		StringDecryptor.decrypt(-523505788730299L);
		StringDecryptor.decrypt(-523510083697595L);
		StringDecryptor.decrypt(-523531558534075L);
		pages = null;
	}

	/**
	 * Fills the pager with account pages. It runs at the end of setContentView, after the pager,
	 * indicator and both arrows are found. Any exception, including one caused by a null page
	 * list, is logged and leaves the pager unbound.
	 */
	public void setupPager() {
		try {
			// The stored accounts value is decoded before parsing; a parse failure is swallowed
			// and leaves parsed as null.
			String userPlans = StringUtils2.decode(AppUtils.getStoredStringValue(PrefKeys.ACCOUNTS, Navigation.this));
			JsonParser parser = new JsonParser();
			ItemList parsed = null;
			try {
				new ItemList();
				parsed = (ItemList) parser.parse(userPlans);
			}
			catch (Exception ignored) {
			}
			pages = parsed;

			// Writes the parsed list back as JSON, encoded, into a second preferences file; commit
			// writes synchronously before the pager is built.
			String rawStr = ItemList.toJson(pages);
			SharedPreferences prefs = getSharedPreferences(StringDecryptor.decrypt(-87326090017723L), 0);
			SharedPreferences.Editor e = prefs.edit();
			e.putString(StringDecryptor.decrypt(-87291730279355L), DialogUtils.encode(rawStr));
			e.commit();

			// With zero or one page there is nothing to switch between, so the dots are hidden but
			// keep their space.
			if (pages.size() <= 1) {
				indicator.setVisibility(View.INVISIBLE);
			}
			else {
				indicator.setVisibility(View.VISIBLE);
			}

			// A limit equal to the page count keeps every page built while another is shown; for
			// example, three accounts keep all three pages alive.
			viewPager.setOffscreenPageLimit(pages.size());
			viewPager.setCurrentItem(0);

			final PageAdapter adapter = new PageAdapter(Navigation.this, pages);
			viewPager.setAdapter(adapter);

			// set circular indicator
			final float density = getResources().getDisplayMetrics().density;
			indicator.setViewPager(viewPager);

			indicator.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int c = viewPager.getCurrentItem();
					int r = viewPager.getRight();
					int l = viewPager.getLeft();
					if (c < r) {
						viewPager.setCurrentItem(c + 1, true);
					}
					else if (c < l) {
						viewPager.setCurrentItem(c - 1, true);
					}
				}
			});

			rightArrow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramAnonymousView) {

					int pagecurrent = viewPager.getCurrentItem();
					int pageright = viewPager.getRight();
					if (pagecurrent < pageright) {
						viewPager.setCurrentItem(pagecurrent + 1, true);
					}
				}
			});

			leftArrow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramAnonymousView) {

					int pagecurrent = viewPager.getCurrentItem();
					// Stops at the first page, so index 0 never moves further left.
					if (pagecurrent > 0) {
						viewPager.setCurrentItem(pagecurrent - 1, true);
					}
				}
			});

			// set viewPager page change listener
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int i) {
					// Records the new index in the static field before telling the adapter about
					// the change.
					currentPage = i;
					// When the selection moves away from the page the adapter marks as selected,
					// that old page is refreshed. For example, swiping from 0 to 1 while
					// selectedPage is 0 calls notifyPageChanged(0).
					if (i != adapter.selectedPage) {
						adapter.notifyPageChanged(adapter.selectedPage);
					}
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageScrollStateChanged(int arg0) {


				}
			});
		}
		catch (Exception e) {
			AppUtils2.logError(e);
		}
	}

	/**
	 * Hides the soft keyboard, then closes the left drawer only if it is open; errors are logged
	 * rather than thrown.
	 */
	public void closeMenu() {
		try {
			KeyboardUtil.hideKeyboard(activity);
			boolean contains = drawerLayout.isDrawerOpen(Gravity.LEFT);
			if (contains) {
				drawerLayout.closeDrawer(Gravity.LEFT);
			}
		}
		catch (Exception e) {
			AppUtils2.logError(e);
		}
	}

	/**
	 * Back only closes the drawer and never calls the superclass, so the back key does not finish
	 * this screen.
	 */
	@Override
	public void onBackPressed() {

		closeMenu();
	}

	/**
	 * Inflates the drawer layout, inflates the caller's layout into its content frame, and sets
	 * the combined tree as the window content. The findViewById lookups below work only because
	 * super.setContentView has already run.
	 */
	@Override
	public void setContentView(final int layoutId) {

		this.rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.navdrawer, null);
		this.drawerLayout = rootLayout.findViewById(R.id.drawerLayout);
		this.contentFrame = rootLayout.findViewById(R.id.contentFrame);
		this.leftArrow = rootLayout.findViewById(R.id.leftarrow);
		this.rightArrow = rootLayout.findViewById(R.id.rightarrow);
		getLayoutInflater().inflate(layoutId, contentFrame, true);
		super.setContentView(rootLayout);
		this.activity = this;
		// Failures in this block are logged, and the second try block still installs the drawer
		// toggle and back handler.
		try {
			typeface = AppUtils2.loadTypeface(PrefKeys.FONT_FAMILIES[1], Navigation.this);
			this.nameTypeface = AppUtils2.loadTypeface(PrefKeys.FONT_FAMILIES[1], Navigation.this);
			LinearLayout contentLayout = (LinearLayout) rootLayout.findViewById(R.id.contentLay);
			drawerLayout.setScrimColor(getResources().getColor(R.color.slidDimBgClr));
			backButton = findViewById(R.id.back);
			backButton.setVisibility(View.VISIBLE);
			ImageView logout = findViewById(R.id.logout);
			logout.setOnClickListener(this);
			nameText = findViewById(R.id.navCusName);
			menuList = findViewById(R.id.navMenuList);
			drawerLayout = findViewById(R.id.drawerLayout);
			profilePic = findViewById(R.id.navCusProfPic);
			profilePic.setOnClickListener(this);
			nameText.setTypeface(nameTypeface);
			this.viewPager = findViewById(R.id.accDetailsViewPager);
			indicator = findViewById(R.id.indicator);
			String name = StringUtils2.decode(AppUtils.readStringPref(PrefKeys.CUSTOMER_NAME, this));

			nameText.setText(name);
			prefs = this.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			// A non-empty stored string is decoded from Base64 into the header bitmap, and an
			// empty one shows the default selfie drawable. With no stored value, the picture keeps
			// its layout image.
			profilePhotoData = prefs.getString(StringDecryptor.decrypt(-523535853501371L), null);
			if (profilePhotoData != null) {
				if (profilePhotoData.length() != 0) {
					byte[] decodedString = Base64.decode(profilePhotoData, Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					profilePic.setImageBitmap(decodedByte);
					profilePic.setBorderColor(getResources().getColor(R.color.black));
				}
				else {
					Glide.with(Navigation.this).load(R.drawable.circularselfie).into(profilePic);
				}
			}
			// The menu list is configured before setupPager, and setupPager catches its own
			// errors, so the drawer menu is set up even if the pager fails.
			ListConfigurator.setup(menuList, drawerLayout, PrefKeys.MENU_ITEMS[1], this);
			setupPager();
		}
		catch (Exception e1) {
			AppUtils2.logError(e1);
		}
		try {
			// NavToggle is registered as the drawer listener so it follows the drawer as it opens
			// and closes.
			drawerToggle = new NavToggle(this, this, drawerLayout, R.string.open, R.string.close);
			backButton.setOnClickListener(new BackClickListener(this));
			drawerLayout.setDrawerListener(drawerToggle);

		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The window flag is added before super.onCreate, and any failure in adding it is ignored.
		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		}
		catch (Exception e) {
		}
		super.onCreate(savedInstanceState);
	}

	/**
	 * Returns the image at uri scaled to roughly 120 pixels on its longer side and turned upright.
	 * The stream is read twice: first for bounds only, then reopened for the real decode, because
	 * the first read consumes it.
	 */
	public Bitmap loadScaledBitmap(Context context, Uri uri) throws IOException {
		InputStream input = context.getContentResolver().openInputStream(uri);
		BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
		onlyBoundsOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
		input.close();

		// A single-row result gives a rotation in degrees; any other row count, or a null cursor,
		// means no rotation.
		Cursor cursor = context.getContentResolver().query(uri, new String[] {StringDecryptor.decrypt(-524171508661179L)}, null, null, null);

		int angle;
		if (cursor != null && cursor.getCount() == 1) {

			cursor.moveToFirst();
			angle = cursor.getInt(0);
		}
		else {
			angle = 0;
		}
		// At 90 or 270 degrees, width and height swap so the ratios match the upright image. For
		// example, a 4000x3000 image at 90 degrees counts as 3000 wide and 4000 high.
		int originalWidth = (angle == 90 || angle == 270) ? onlyBoundsOptions.outHeight : onlyBoundsOptions.outWidth;
		int originalHeight = (angle == 90 || angle == 270) ? onlyBoundsOptions.outWidth : onlyBoundsOptions.outHeight;
		Bitmap result = null;

		input = context.getContentResolver().openInputStream(uri);
		if ((originalWidth <= 120) && (originalHeight <= 120)) {//safe to decode without resampling
			result = BitmapFactory.decodeStream(input);
		}
		else {
			// Continuing the example, the ratios are 25 and about 33.3, so inSampleSize becomes
			// 33. The decoder rounds that down to 32, which gives roughly 125 by 94 pixels before
			// rotation.
			float widthRatio = ((float) originalWidth) / ((float) 120);
			float heightRatio = ((float) originalHeight) / ((float) 120);
			float maxRatio = Math.max(widthRatio, heightRatio);

			// sample the image down to about 120 px
			BitmapFactory.Options thumbOptions = new BitmapFactory.Options();
			thumbOptions.inSampleSize = (int) maxRatio;
			result = BitmapFactory.decodeStream(input, null, thumbOptions);
		}
		input.close();
		// Rotation is applied after sampling, so the matrix works on the small bitmap.
		if (angle > 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(angle);
			result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
		}
		// The first listed MIME type is re-encoded as PNG, and every other type as JPEG at quality
		// 100. The bytes are then decoded again, so the returned bitmap has passed through that
		// encoding.
		String mimetype = context.getContentResolver().getType(uri);
		ByteArrayOutputStream blob = new ByteArrayOutputStream();

		if (StringDecryptor.decrypt(-524154328791995L).equals(mimetype)) {

			result.compress(Bitmap.CompressFormat.PNG, 100, blob);
			// PNG is a lossless format, the compression factor (100) is ignored
		}
		else if (StringDecryptor.decrypt(-524248818072507L).equals(mimetype) || StringDecryptor.decrypt(-524308947614651L).equals(mimetype)) {

			result.compress(Bitmap.CompressFormat.JPEG, 100, blob);
		}
		else {

			result.compress(Bitmap.CompressFormat.JPEG, 100, blob);
		}

		byte[] bitmapdata = blob.toByteArray();
		blob.close();

		return BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);

	}

	/**
	 * Each branch runs inside one try block, and its exceptions are dropped silently.
	 */
	@Override
	public void onClick(View src) {
		try {
			switch (src.getId()) {
			case R.id.logout:
				AppUtils.showLogoutConfirm(Navigation.this);
				break;
			case R.id.navCusProfPic:
				// Below Android M, permissions are granted at install, so the dialog opens
				// directly. Otherwise a missing grant triggers a request with code 1, which is
				// answered in onRequestPermissionsResult.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (CameraPermissions.isGranted(this)) {
						showPhotoDialog();
					}
					else
						requestPermissions(CameraPermissions.permissions(), 1);
				}
				else {
					showPhotoDialog();
				}
				break;
			case R.id.navClose:

				closeMenu();
				break;

			}

		}
		catch (Exception e) {
		}
	}

	/**
	 * Builds a non-cancelable dialog with no title, so only its buttons close it. Request codes 0
	 * (camera) and 1 (picker) match the branches in onActivityResult.
	 */
	public final void showPhotoDialog() {
		final Dialog dialog = new Dialog(Navigation.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.camera_dialog);

		TextView title = dialog.findViewById(R.id.title);
		TextView take_photo = dialog.findViewById(R.id.take_photo);
		TextView choose_from_library = dialog.findViewById(R.id.choose_from_library);
		TextView cancel = dialog.findViewById(R.id.cancel);
		TextView removePhoto = dialog.findViewById(R.id.remove_photo);
		final View view =dialog.findViewById(R.id.view2);

		LinearLayout linearlayout =
			dialog.findViewById(R.id.linearlayout);
		linearlayout.setBackgroundResource(R.drawable.whitebg);

		title.setTypeface(typeface);
		take_photo.setTypeface(typeface);
		choose_from_library.setTypeface(typeface);
		removePhoto.setTypeface(typeface);
		cancel.setTypeface(typeface);
		prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String str = prefs.getString(StringDecryptor.decrypt(-523819321342907L), null);
		// Remove photo is offered only when a value is stored under the photo key; the divider
		// view is hidden in both cases.
		if (str != null) {
			removePhoto.setVisibility(View.VISIBLE);
			view.setVisibility(View.GONE);
		}
		else {
			removePhoto.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
		}
		take_photo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {

				// Starts the action named by the decrypted string with request code 0;
				// onActivityResult reads its result as a bitmap extra.
				Intent pictureActionIntent = new Intent(StringDecryptor.decrypt(-523797846506427L));
				startActivityForResult(pictureActionIntent, 0);
				dialog.dismiss();
			}
		});
		choose_from_library.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {

				dialog.dismiss();
				try {
					Intent intent = new Intent();
					// The picker intent uses request code 1 and a chooser titled by another
					// decrypted string; a failure to start it is ignored.
					intent.setType(StringDecryptor.decrypt(-524287472778171L));
					intent.setAction(StringDecryptor.decrypt(-524390551993275L));
					startActivityForResult(Intent.createChooser(intent, StringDecryptor.decrypt(-526718424267707L)), 1);
				}
				catch (Exception e) {
				}
			}
		});
		removePhoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {

				// clear wipes every key in the photo preferences file, not only the photo, and the
				// header then reverts to the default drawable.
				prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
				prefs.edit().clear().apply();
				profilePic.setImageDrawable(ContextCompat.getDrawable(Navigation.this, R.drawable.circularselfie));
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {

				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Handles the camera (0) and picker (1) results; other request codes are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 0) {

			if (resultCode == RESULT_OK) {
				// The bitmap from the extras is compressed as JPEG at quality 70. The preferences
				// file is then cleared, and the Base64 text of those bytes becomes the stored
				// photo.
				Bundle extras = data.getExtras();
				Bitmap selectedBitmap = (Bitmap) extras.get(StringDecryptor.decrypt(-524034069707707L));
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
				prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
				prefs.edit().clear().apply();
				byte[] byteArray2 = stream.toByteArray();
				String encoded1 = Base64.encodeToString(byteArray2, Base64.DEFAULT);

				SharedPreferences.Editor editor1 = getSharedPreferences(prefsName, 0).edit();
				editor1.putString(StringDecryptor.decrypt(-524038364675003L), encoded1);// save
				editor1.apply();

				// The same JPEG bytes are also written to a file in external storage, named by the
				// current time in milliseconds plus a suffix; write errors are ignored.
				File file = new File(Environment.getExternalStorageDirectory(),
					System.currentTimeMillis() + StringDecryptor.decrypt(-524102789184443L));
				try {
					file.createNewFile();
					FileOutputStream fo = new FileOutputStream(file);
					fo.write(stream.toByteArray());
					fo.close();
				}
				catch (IOException e) {

				}
				profilePic.setImageBitmap(selectedBitmap);
			}

		}
		else if (requestCode == 1) {
			// A cancelled pick, or one with no data, changes nothing.
			if (resultCode == RESULT_OK && data != null) {
				try {

					Uri selectedImageUri = data.getData();
					prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
					prefs.edit().clear().apply();

					profilePic.setImageURI(selectedImageUri);
					Bitmap selectedImageBitmap = ((BitmapDrawable) profilePic.getDrawable()).getBitmap();

					// The stored copy comes from loadScaledBitmap, so it is about 120 pixels on
					// its longer side before being saved as JPEG at quality 70 and then Base64.
					// The header itself is reloaded by Glide from the full image.
					Bitmap bi = loadScaledBitmap(this, selectedImageUri);
					ByteArrayOutputStream blob = new ByteArrayOutputStream();
					bi.compress(Bitmap.CompressFormat.JPEG, 70, blob);
					byte[] bitmapdata = blob.toByteArray();

					String encoded = Base64.encodeToString(bitmapdata, Base64.DEFAULT);

					SharedPreferences.Editor editor = getSharedPreferences(prefsName, 0).edit();
					editor.putString(StringDecryptor.decrypt(-524107084151739L), encoded);// save
					editor.apply();

					Glide.with(Navigation.this).load(selectedImageUri).into(profilePic);
				}
				catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Only request code 1 is handled. A first result of 0, the granted value, reopens the photo
	 * dialog, and anything else shows a toast. An empty result array throws inside the try block
	 * and is ignored.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1) {
			try {
				if (requestCode == 1 && grantResults[0] == 0) {
					showPhotoDialog();
				}
				else {
					Toast.makeText(Navigation.this, StringDecryptor.decrypt(-523583098141627L), Toast.LENGTH_LONG).show();
				}

			}
			catch (Exception e) {
			}
		}
	}
}
