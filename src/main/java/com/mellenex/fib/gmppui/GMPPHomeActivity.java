/*
 * Builds the home grid from the Arabic or English menu arrays in DialogUtils, chosen by
 * AppUtils2.currentLanguage. Tapping a matching item opens the account, fund transfer or language
 * screen. Each array entry is split on "_" into two tokens for a MenuItem2, paired with the icon
 * at the same index. All of onCreate runs inside one try block, so an exception leaves the screen
 * with only what was set up before it. onResponse shows the same server error dialog for a timeout
 * and for any other response.
 */
package com.mellenex.fib.gmppui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.fib.ui.R;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.MenuAdapter;
import unnamed.MenuItem2;
import unnamed.MessageDialog;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.AppUtils;

public class GMPPHomeActivity extends AppCompatActivity implements ResponseListener

{
	/**
	 * Reused while the list is built and then to hold the item tapped last.
	 */
	public MenuItem2 selectedItem;
	public GridView gridView;
	public ArrayList<MenuItem2> menuItems;
	public TextView headerText;

	
	@Nullable public Typeface headerTypeface;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		AppUtils.setupActivity(this);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.gmpphome);

		try{

			gridView    = (GridView) findViewById(R.id.postgridview);
			headerText = (TextView) findViewById(R.id.txtvewheader);

			headerTypeface = AppUtils2.loadFont(AppConstants.FONT_FILES[1], this);
			AppUtils2.loadFont(AppConstants.FONT_FILES[5], this);

			AppUtils2.loadFont(AppConstants.FONT_FILES[2], this);

	        headerText.setTypeface(headerTypeface);

	        
			//
			// Handle clicks on the Logout button
			//
			ImageView logoutButton = (ImageView) findViewById(R.id.logout);
			ImageView backButton = (ImageView) findViewById(R.id.back);
			// Back is hidden on this screen, so only the logout button is wired.
			backButton.setVisibility(View.GONE);
			logoutButton.setOnClickListener(new View.OnClickListener()
			{
			    @Override
			    public void onClick(View v)
			    {
			    	AppCompatActivity currentActivity = GMPPHomeActivity.this;
					
					// Unlike GMPPChangeLanguage, the farewell text comes from a string resource,
					// so it follows the current locale.
					String dialogMessage       = getResources().getString(R.string.Thank_you_for_using_FIB_WalletYouhave_successfully_loggedout);
					getResources().getString(R.string.TAG);
					String closeText           = getResources().getString(R.string.BUTTON_CLOSE);
					Typeface departmentFont    = AppUtils2.loadFont(AppConstants.FONT_FILES[0], GMPPHomeActivity.this);
					
					// DialogUtils.dialogTag is passed to the dialog as its tag, as on the language
					// screen.
					MessageDialog dialog       = new MessageDialog(currentActivity, dialogMessage, closeText, departmentFont, DialogUtils.dialogTag);
					
					dialog.show();
			    }
			});
			
			
			
			menuItems = new ArrayList<MenuItem2>();
			
			// Only "ar", in any letter case, selects the Arabic arrays, and every other value uses
			// English. A null currentLanguage throws here and setup stops in the catch.
			if (AppUtils2.currentLanguage.equalsIgnoreCase("ar")) {
				for (int i=0; i<DialogUtils.arabicItems.length; i++) {
					// Tokens 0 and 1 of each entry go to MenuItem2 along with the icon at the same
					// index, so arabicIcons must be at least as long as arabicItems or indexing
					// throws.
					selectedItem = new MenuItem2(StringUtils2.getToken(DialogUtils.arabicItems[i], "_", 0), StringUtils2.getToken(DialogUtils.arabicItems[i], "_", 1), DialogUtils.arabicIcons[i]);
					menuItems.add(selectedItem);
				}
			}
			else {
				for (int i=0; i<DialogUtils.englishItems.length; i++) {
					selectedItem = new MenuItem2(StringUtils2.getToken(DialogUtils.englishItems[i], "_", 0), StringUtils2.getToken(DialogUtils.englishItems[i], "_", 1), DialogUtils.englishIcons[i]);
					menuItems.add(selectedItem);
				}
			}

			// Load menu items into our adapter, then load that adapter into the GridView
			MenuAdapter adapter = new MenuAdapter(GMPPHomeActivity.this, menuItems, AppUtils2.loadFont(AppConstants.FONT_FILES[0],GMPPHomeActivity.this));
			gridView.setAdapter(adapter);
			
			
			//
			// Handle grid item clicks
			//
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// position indexes menuItems directly, which works because the adapter was
					// built from this same list.
					selectedItem = menuItems.get(position);

					// Only menuCodes entries 0, 1 and 9 are handled, so a tap on any other item
					// opens nothing.
					if (selectedItem.code.equalsIgnoreCase(DialogUtils.menuCodes[0]))
					{
						Intent i = new Intent(GMPPHomeActivity.this, GMPPMyAccount.class);
						startActivity(i);
					}
					else if (selectedItem.code.equalsIgnoreCase(DialogUtils.menuCodes[1])) {
						Intent i = new Intent(GMPPHomeActivity.this, GMPPFundTransfer.class);
						startActivity(i);
					}

					else if (selectedItem.code.equalsIgnoreCase(DialogUtils.menuCodes[9])) {
						Intent i = new Intent(GMPPHomeActivity.this, GMPPChangeLanguage.class);
						startActivity(i);
					}

				}
			});
		} catch (Exception e){
			e.getMessage();
		}
	}
    
	@Override
	public void onResponse(String response)
	{
		// Process response content
		// First check to see if this was an asynchronous timeout
		if (response.equalsIgnoreCase("TIMEDOUT"))
		{
			DialogUtils.showErrorMessage(GMPPHomeActivity.this.getResources().getString(R.string.dialog_server_eng_err), this);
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
				DialogUtils.showErrorMessage(GMPPHomeActivity.this.getResources().getString(R.string.dialog_server_eng_err), this);
			}
		}
	}
		
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
	
}
