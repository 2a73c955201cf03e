/*
 * Shows a language settings screen whose row opens a small dialog offering the other language,
 * chosen from the saved language preference. A stored "ar" offers English; any other value offers
 * Arabic. The choice itself is handled by LanguageSelectListener, which receives both this
 * activity and the dialog. Back returns to GMPPHomeActivity and finishes this screen, while Logout
 * only shows a farewell MessageDialog. onResponse shows the same server error dialog for a timeout
 * and for any other response.
 */
package com.mellenex.fib.gmppui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.fib.ui.R;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.LanguageSelectListener;
import unnamed.MessageDialog;
import unnamed.ResponseListener;
import unnamed.StringUtils2;

public class GMPPChangeLanguage extends AppCompatActivity implements ResponseListener
{

	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public TextView headerText;
	public TextView languageText;
	
	@Nullable public Typeface headerTypeface;
	@Nullable public Typeface bodyTypeface;
	
	public static final int NONE  = 0;
	
	public LinearLayout languageLayout;
	public ImageView backButton;
	public ImageView logoutButton;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// setupActivity is called before super.onCreate, so whatever it sets on the activity is in
		// place before the base class restores its state.
		AppUtils.setupActivity(this);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.gmppchangelanguage);
 
		headerTypeface = AppUtils2.loadFont(AppConstants.FONT_FILES[1], this);
		bodyTypeface   = AppUtils2.loadFont(AppConstants.FONT_FILES[5], this);
		
		AppUtils2.loadFont(AppConstants.FONT_FILES[2], this);
		
        // Get a reference to the form header label
        headerText      = (TextView) findViewById(R.id.form_header);
        languageText = (TextView) findViewById(R.id.txtchangelanguage);
		
        headerText.setTypeface(headerTypeface);
        languageText.setTypeface(bodyTypeface);
        
		// Opens the private LanguagePref preference file and keeps it in prefs, but the dialog
		// below reads the current language through AppUtils.readStringPref instead.
		prefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        languageLayout = (LinearLayout) findViewById(R.id.changelanguage);
        //
        // Handle clicks on the Back button
        //
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v )
            {
            	// Opens the home screen explicitly and then finishes this one, so this screen is
            	// removed from the back stack rather than returned to later.
            	Intent i = new Intent(GMPPChangeLanguage.this, GMPPHomeActivity.class);
            	startActivity(i);
            	finish();
            }
        });
 		
        //
        // Handle clicks on the Logout button
        //
        logoutButton = (ImageView) findViewById(R.id.logout);
        logoutButton.setVisibility(View.VISIBLE);
        logoutButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	AppCompatActivity currentActivity    = GMPPChangeLanguage.this;
            	
        		getResources().getString(R.string.TAG);
        		String closeText            = getResources().getString(R.string.BUTTON_CLOSE);
        		Typeface departmentFont     = AppUtils2.loadFont(AppConstants.FONT_FILES[0], GMPPChangeLanguage.this);
        		
        		// The farewell text is a literal rather than a string resource, so it is not
        		// translated when the language changes.
        		String dialogMessage        = "Thank you using Sample Pay. You have successfully logged out.";         
        		// DialogUtils.dialogTag is passed through to the dialog as its tag; what happens
        		// after the user closes it is up to MessageDialog.
        		MessageDialog dialog        = new MessageDialog(currentActivity, dialogMessage, closeText, departmentFont, DialogUtils.dialogTag);
        		
        		dialog.show();
            }
        });

        languageLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 // A fresh dialog is built on every tap, and FEATURE_NO_TITLE has to be requested
				 // before setContentView, because Android rejects window features once content has
				 // been added.
				 Dialog dialog = new Dialog(GMPPChangeLanguage.this);

					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.language_dialog);
					TextView textView=(TextView)dialog.findViewById(com.mellenex.fib.ui.R.id.lang);
					TextView textView2=(TextView)dialog.findViewById(com.mellenex.fib.ui.R.id.resultText);
					textView2.setTypeface(bodyTypeface);

					// A stored "ar" in any letter case counts as Arabic, so the row offers English
					// aligned left. Any other value, including an unset one wrapped by orEmpty,
					// offers the Arabic label aligned right.
					if (StringUtils2.orEmpty(AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, GMPPChangeLanguage.this)).equalsIgnoreCase("ar")) {
						textView.setText("English");
						textView.setGravity(Gravity.LEFT);
					}
					else {
						textView.setText(getResources().getString(R.string.Arabic));
						textView.setGravity(Gravity.RIGHT);
					}
					textView.setTypeface(bodyTypeface);
					// The listener receives the dialog as well as the activity, so the dialog must
					// be fully built before this line.
					textView.setOnClickListener(new LanguageSelectListener(GMPPChangeLanguage.this,dialog));
			        dialog.show();
				
			}
		});
	}
	
	
	
	@Override
	public void onResponse(String response) 
	{
		// Process response content
		
		// First check to see if this was an asynchronous timeout
		if (response.equalsIgnoreCase("TIMEDOUT"))
		{
			// A reply of exactly "TIMEDOUT", compared ignoring case, shows the
			// dialog_server_eng_err string.
			DialogUtils.showErrorMessage(GMPPChangeLanguage.this.getResources().getString(R.string.dialog_server_eng_err), GMPPChangeLanguage.this);
		}
		else
		{
			try
			{
				throw new NullPointerException();
			}

			catch (Exception e)
			{
				e.printStackTrace();
				DialogUtils.showErrorMessage(GMPPChangeLanguage.this.getResources().getString(R.string.dialog_server_eng_err), GMPPChangeLanguage.this);
			}
		}
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
}
