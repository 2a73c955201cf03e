/*
 * Hosts the dashboard: after window setup and layout, ButterKnife binds ftrLay from the decor
 * view, then the home fragment is shown under FRAGMENT_TAGS[0] and an analytics event is logged. A
 * launch flag from the intent is stored in the shared AppUtils.flag before the fragment is shown.
 * Back presses are ignored, and onResponse always shows the server-error dialog.
 */
package com.mellenex.fib.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mellenex.fib.application.GlobalClass;

import unnamed.AppConstants;
import unnamed.IntentKeys;
import unnamed.ResponseListener;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;

public class DashBoardActivity extends Navigation implements ResponseListener {
	@BindView(R.id.ftrLay)
	public LinearLayout ftrLay;

	public DashBoardActivity() {
		// The decrypted value is discarded.
		StringDecryptor.decrypt(-60577033698235L);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.applyWindowSetup(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dashboardlay);
		try {



		} catch (Exception e) {
			e.printStackTrace();
		}
		// Binding must come after setContentView, because ftrLay only exists in the decor view
		// once the layout is set.
		ButterKnife.bind(this,  getWindow().getDecorView());

		try {
			AppUtils2.loadTypeface(AppConstants.FONTS[1], this);
			AppUtils2.loadTypeface(AppConstants.FONTS[5], this);
			AppUtils2.loadTypeface(AppConstants.FONTS[2], this);


			String FLAG = AppConstants.FLAG_KEY;



			try {
				// default flag value is 0
				AppUtils.flag = getIntent().getIntExtra(FLAG, 0);

			} catch (Exception e) {
				AppUtils2.logException(e);
			}

			// AppUtils.flag is assigned before this call, so the fragment sees the new value if it
			// reads the flag when created.
			AppUtils.showFragment(new DashBoardHome(), IntentKeys.FRAGMENT_TAGS[0], this);

			Bundle params = new Bundle();
			params.putString(StringDecryptor.decrypt(-60581328665531L), StringDecryptor.decrypt(-60572738730939L));
			// GlobalClass.firebaseAnalytics must already be initialised; if it is not, the outer
			// catch logs the exception after the fragment has been shown.
			FirebaseAnalytics mFirebaseAnalytics = GlobalClass.firebaseAnalytics;
			mFirebaseAnalytics.logEvent(StringDecryptor.decrypt(-60611393436603L), params);

		} catch (Exception e) {
			AppUtils2.logException(e);

		}
	}

	/**
	 * Empty override, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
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
