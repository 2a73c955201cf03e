/*
 * Shows the Rate Us screen, which has two tappable rows: one for the app rating and one for the
 * service rating. Each row is wired to a listener object that receives this activity. Server
 * replies arrive through onResponse, which closes the progress dialog of the HttpRequestTask held
 * in serverTask. It then branches on the reply status and on a result code inside the data JSON. A
 * successful service-rating reply is saved whole in shared preferences and RatingForm is opened,
 * and RatingForm reads a stored reply back to build its service list. serverTask and ratingType
 * must be assigned before any reply is delivered.
 */
package com.mellenex.fib.preloginservice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;
import com.mellenex.fib.utility.BaseActivity;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.RateUsAppRatingListener;
import unnamed.BackListener;
import unnamed.LogoutListener;
import unnamed.RateUsServiceRatingListener;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;

public class RateUs extends BaseActivity
        implements ResponseListener
{
    /**
     * The request in flight; every path of onResponse reads its progressDialog, so a reply
     * arriving while this is null fails outside the try block.
     */
    public HttpRequestTask serverTask;
    /**
     * Stays null unless assigned from outside; onResponse calls equals on it inside the try, so a
     * null here ends in the generic server error dialog.
     */
    public String ratingType = null;
    public TextView formHeader;
    public ImageView backButton;
    @Nullable
    public Typeface textTypeface;
    @Nullable public Typeface headerTypeface;
    public LinearLayout serviceRatingLayout;
    public ImageView logoutButton;

    @Override
    public void onResponse(String s)
    {
        // A reply equal to this fixed marker, ignoring case, is treated as a timeout and is never
        // parsed.
        if (s.equalsIgnoreCase(StringDecryptor.decrypt(-164601141607355L)))
        {
            this.serverTask.progressDialog.dismiss();
            DialogUtils.showErrorDialog(getResources().getString(R.string.SERVER_TIMEOUT), this);
        }
        else {
            try {
                // Dismissing first closes the spinner whichever branch follows, including the
                // exception path.
                this.serverTask.progressDialog.dismiss();
                ServerResponse response = new ServerResponse(s);

                String status = response.getStatus();
                // This status marks a failure: one fixed data value maps to the SESSION_EXPIRED
                // message, and any other data is shown to the user as is.
                if (status.equals(StringDecryptor.decrypt(-164708515789755L))) {
                    if (response.getData().equals(StringDecryptor.decrypt(-164652681214907L))) {
                        DialogUtils.showAlertDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
                        this.serverTask.progressDialog.dismiss();
                    } else {
                        DialogUtils.showAlertDialog(response.getData(), this);
                        this.serverTask.progressDialog.dismiss();
                    }
                } else {
                    // Any other status means the data is JSON; getString throws when a key is
                    // missing, which the catch below turns into the generic error dialog.
                    JSONObject resultResponse = new JSONObject(response.getData());
                    if (resultResponse.getString(StringDecryptor.decrypt(-164656976182203L)).equals(StringDecryptor.decrypt(-164755760430011L))) {
                        // With this result code, only the service-rating type acts; any other
                        // ratingType leaves the screen unchanged.
                        if (this.ratingType.equals(StringDecryptor.decrypt(-164785825201083L))) {
                            this.serverTask.progressDialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences(StringDecryptor.decrypt(-451573676456891L), 0);
                            SharedPreferences.Editor editor = preferences.edit();
                            // The raw reply s is stored, not the parsed data; commit writes
                            // synchronously, so the value is in place before RatingForm's onCreate
                            // parses it as a ServerResponse.
                            editor.putString(StringDecryptor.decrypt(-451676755671995L), s);
                            editor.commit();
                            Intent i = new Intent(this, RatingForm.class);
                            // RatingForm shows its service spinner only when this title extra
                            // equals the Service_Rating string.
                            i.putExtra(StringDecryptor.decrypt(-164828774874043L), getResources().getString(R.string.Service_Rating));
                            startActivity(i);
                        }

                    } else if (resultResponse.getString(StringDecryptor.decrypt(-164790120168379L)).equals(StringDecryptor.decrypt(-164906084285371L)) &&
                            this.ratingType.equals(StringDecryptor.decrypt(-164918969187259L))) {
                        // The second result code opens ResultActivity directly with the server's
                        // text and the Service_Rating title, skipping the form.
                        String responseText = resultResponse.getString(StringDecryptor.decrypt(-162762895604667L));
                        Intent i = new Intent(this, ResultActivity.class);
                        i.putExtra(IntentKeys.KEYS[6], responseText);
                        i.putExtra(IntentKeys.KEYS[7], getResources().getString(R.string.Service_Rating));
                        i.putExtra(IntentKeys.KEYS[8], StringDecryptor.decrypt(-162728535866299L));
                        startActivity(i);
                    }
                }
            }
            catch (Exception e)
            {
                // Parse or key failures from either branch end here.
                e.printStackTrace();
                DialogUtils.showAlertDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUtils.applyWindowSetup(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_us);

        ImageView bg = (ImageView)findViewById(R.id.image);
        bg.setImageResource(R.drawable.rateus_);

        // Index 1 of FONT_PATHS is used for the header and index 5 for body text.
        this.headerTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[1], this);
        this.textTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], this);
        AppUtils2.loadTypeface(AppConstants.FONT_PATHS[2], this);

        this.formHeader = ((TextView)findViewById(R.id.form_header));
        this.formHeader.setTypeface(this.headerTypeface);
        this.formHeader.setText(getString(R.string.Rate_Us));


        TextView apprating_txt = findViewById(R.id.txtvewapprating);
        apprating_txt.setTypeface(this.textTypeface);

        TextView servicereating_txt = findViewById(R.id.txtvewservicerating);
        servicereating_txt.setTypeface(this.textTypeface);


        this.serviceRatingLayout = ((LinearLayout)findViewById(R.id.servicerating));
        LinearLayout sr2=(LinearLayout)findViewById(R.id.apprating);

        try
        {
            // Both row listeners receive this activity so their click handlers can act on it.
            sr2.setOnClickListener(new RateUsAppRatingListener(this));
            this.serviceRatingLayout.setOnClickListener(new RateUsServiceRatingListener(this));

            this.logoutButton = ((ImageView)findViewById(R.id.logout));
            // The logout icon is hidden but still wired, and the back icon is shown.
            this.logoutButton.setVisibility(View.GONE);
            this.logoutButton.setOnClickListener(new LogoutListener(this));
            this.backButton = ((ImageView)findViewById(R.id.back));
            this.backButton.setVisibility(View.VISIBLE);
            this.backButton.setOnClickListener(new BackListener(this));
        }
        catch (Exception e)
        {
            // A failure here is only logged; any view assigned after the failing line stays unset.
            e.printStackTrace();
        }
    }
}
