/*
 * Shows a feedback form that works in one of two modes: a star rating with a comment, or a service
 * choice with a comment. The mode is picked from the title passed in the launching intent. In
 * service mode, onCreate fills the spinner from the reply that RateUs stored in shared
 * preferences, keeping serviceNames and serviceCodes as parallel lists. A tap on the submit text
 * goes to RatingFormSubmitListener. submitRating builds request fields from ratingType and runs an
 * HttpRequestTask, whose reply returns through onResponse. onResponse then opens ResultActivity
 * with the server's text and a title chosen from the result code and ratingType.
 */
package com.mellenex.fib.preloginservice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.BackListener;
import unnamed.LogoutListener;
import unnamed.RatingFormSubmitListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.ServiceSpinnerAdapter;
import unnamed.StringDecryptor;

public class RatingForm extends BaseActivity
        implements ResponseListener
{
    @Nullable
    public Typeface bodyTypeface;
    public EditText cifEdit;
    public EditText commentEdit;
    @Nullable
    public Typeface headerTypeface;
    public HttpRequestTask serverTask;
    /**
     * Kept parallel to serviceNames: spinner position i maps to the code at index i. Index 0 holds
     * the Select_Service_Name placeholder in both lists, so choosing it sends the placeholder text
     * as the code.
     */
    public ArrayList<String> serviceCodes;
    public ArrayList<String> serviceNames;
    public Spinner serviceSpinner;
    /**
     * The stored reply that RateUs saved, parsed again when the form opens in service mode.
     */
    public ServerResponse serverResponse;
    public ImageView logoutButton;
    /**
     * Null unless assigned from outside. submitRating calls equals on it outside any try, and
     * onResponse calls it inside one, so it must be set before either runs.
     */
    public String ratingType = null;
    public RatingBar ratingBar;
    public TextView submitText;
    public TextView formHeader;
    public ImageView backButton;
    public String formTitle;

    public RatingForm()
    {
        StringDecryptor.decrypt(-162930399329211L);
    }

    @Override
    public void onResponse(String s)
    {
        // A reply matching this fixed marker, ignoring case, is handled as a server timeout
        // without parsing.
        if (s.equalsIgnoreCase(StringDecryptor.decrypt(-163570349456315L)))
        {
            this.serverTask.progressDialog.dismiss();
            DialogUtils.showErrorDialog(getResources().getString(R.string.SERVER_TIMEOUT), this);
        }
        else
        {
            try
            {
                // The dialog is dismissed before branching, so the later dismiss calls repeat an
                // earlier close.
                this.serverTask.progressDialog.dismiss();
                ServerResponse response = new ServerResponse(s);

                String status = response.getStatus();
                // This status carries an error: one fixed data value maps to SESSION_EXPIRED, and
                // any other data text is shown as is.
                if (status.equals(StringDecryptor.decrypt(-163677723638715L)))
                {
                    if (response.getData().equals(StringDecryptor.decrypt(-163621889063867L)))
                    {
                        DialogUtils.showAlertDialog(getResources().getString(R.string.SESSION_EXPIRED),
                                this);
                        this.serverTask.progressDialog.dismiss();
                    }
                    else
                    {
                        DialogUtils.showAlertDialog(response.getData(), this);
                        this.serverTask.progressDialog.dismiss();
                    }
                }
                else
                {
                    // Success data is JSON. A missing key throws JSONException, which lands in the
                    // catch below.
                    JSONObject resultResponse = new JSONObject(response.getData());
                    // For this result code, ratingType picks the title: the first match gets
                    // App_Rating and the second gets Service_Rating. The third extra here uses a
                    // fixed key rather than IntentKeys.KEYS[8].
                    if (resultResponse.getString(StringDecryptor.decrypt(-163626184031163L)).equals(StringDecryptor.decrypt(-163724968278971L)))
                    {
                        if (this.ratingType.equals(StringDecryptor.decrypt(-163755033050043L)))
                        {
                            this.serverTask.progressDialog.dismiss();
                            String responseText = resultResponse.getString(StringDecryptor.decrypt(-163712083377083L));
                            Intent i = new Intent(this, ResultActivity.class);
                            i.putExtra(IntentKeys.KEYS[6], responseText);
                            i.putExtra(IntentKeys.KEYS[7], getResources().getString(R.string.App_Rating));
                            i.putExtra(StringDecryptor.decrypt(-163815162592187L), StringDecryptor.decrypt(-166061430487995L));
                            startActivity(i);
                        }
                        else if (this.ratingType.equals(StringDecryptor.decrypt(-166091495259067L)))
                        {
                            this.serverTask.progressDialog.dismiss();
                            String responseText = resultResponse.getString(StringDecryptor.decrypt(-166134444932027L));
                            Intent i = new Intent(this, ResultActivity.class);
                            i.putExtra(IntentKeys.KEYS[6], responseText);
                            i.putExtra(IntentKeys.KEYS[7], getResources().getString(R.string.Service_Rating));
                            i.putExtra(StringDecryptor.decrypt(-166100085193659L), StringDecryptor.decrypt(-166216049310651L));
                            startActivity(i);
                        }
                    }
                    else if (resultResponse.getString(StringDecryptor.decrypt(-166177394604987L)).equals(StringDecryptor.decrypt(-166276178852795L)))
                    {
                        if (this.ratingType.equals(StringDecryptor.decrypt(-166271883885499L)))
                        {
                            String responseText = resultResponse.getString(StringDecryptor.decrypt(-166349193296827L));
                            Intent i = new Intent(this, ResultActivity.class);
                            i.putExtra(IntentKeys.KEYS[6], responseText);
                            i.putExtra(IntentKeys.KEYS[7], getResources().getString(R.string.Service_Rating));
                            i.putExtra(StringDecryptor.decrypt(-166314833558459L), StringDecryptor.decrypt(-166430797675451L));
                            startActivity(i);
                        }
                        else if (this.ratingType.equals(StringDecryptor.decrypt(-166426502708155L)))
                        {
                            String responseText = resultResponse.getString(StringDecryptor.decrypt(-166486632250299L));
                            Intent i = new Intent(this, ResultActivity.class);
                            i.putExtra(IntentKeys.KEYS[6], responseText);
                            i.putExtra(IntentKeys.KEYS[7], getResources().getString(R.string.App_Rating));
                            i.putExtra(StringDecryptor.decrypt(-166452272511931L), StringDecryptor.decrypt(-166568236628923L));
                            startActivity(i);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Any JSON or key failure is logged and answered with the generic server error
                // dialog.
                e.printStackTrace();
                DialogUtils.showAlertDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }

    /**
     * Builds the request from ratingType. The first match sends only the base request built from
     * LOG_OUT_REQ. The second adds the stars, the trimmed comment and the cif field. The third
     * adds the trimmed comment and the selected service code. A ratingType matching none of these
     * sends an empty RequestParams.
     */
    public void submitRating()
    {
        RequestParams parameters = new RequestParams();
        RequestBuilder builder = new RequestBuilder();

        if (this.ratingType.equals(StringDecryptor.decrypt(-163205277236155L)))
        {
            parameters = builder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
        }
        else
        {
            if (this.ratingType.equals(StringDecryptor.decrypt(-163166622530491L)))
            {
                parameters = builder.build(getResources().getString(R.string.FIB_APP_RATING_AND_FEEDBACK), this);
                // String.valueOf on the float rating gives, for example, "4.0" for four stars or
                // "3.5" for three and a half.
                parameters.put(StringDecryptor.decrypt(-163261111811003L), String.valueOf(this.ratingBar.getRating()));
                parameters.put(StringDecryptor.decrypt(-163321241353147L), this.commentEdit.getText().toString().trim());
                String param = StringDecryptor.decrypt(-163304061483963L);
                // The cif text is added through ApiClient.putField under a fixed key, in the same
                // way for both rating kinds.
                ApiClient.putField(this.cifEdit, parameters, param);

            }
            else if (this.ratingType.equals(StringDecryptor.decrypt(-163355601091515L)))
            {
                parameters = builder.build(getResources().getString(R.string.FIB_SERVICE_RATING_AND_FEEDBACK), this);
                parameters.put(StringDecryptor.decrypt(-163467270241211L), this.commentEdit.getText().toString().trim());
                // The spinner position indexes serviceCodes directly, which relies on the adapter
                // having been built from the parallel serviceNames list in onCreate.
                parameters.put(StringDecryptor.decrypt(-163535989717947L), this.serviceCodes.get(this.serviceSpinner.getSelectedItemPosition()));
                String param = StringDecryptor.decrypt(-163587529325499L);
                ApiClient.putField(this.cifEdit, parameters, param);
            }
        }

        // Without a connection, only an error dialog is shown and no task is created.
        if (DialogUtils.isNetworkAvailable(this))
        {
            // A new task is made for each submit and kept in serverTask so that onResponse can
            // close its progress dialog.
            this.serverTask = new HttpRequestTask();
            this.serverTask.context = this;
            this.serverTask.responseListener = this;
            // context and responseListener are set before execute, so the reply can reach
            // onResponse.
            this.serverTask.execute(RequestParams.toJson(parameters));
        }
        else {
            DialogUtils.showErrorDialog(getResources().getString(R.string.isInternetConnection), this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The window feature is requested before any content is set, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUtils.applyWindowSetup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rating_form);

        this.headerTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[1], this);
        this.bodyTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], this);
        AppUtils2.loadTypeface(AppConstants.FONT_PATHS[2], this);

        // The launching intent must supply this title. If it is missing, the equals check below
        // throws outside any try.
        this.formTitle = getIntent().getStringExtra(StringDecryptor.decrypt(-162917514427323L));

        this.formHeader = ((TextView)findViewById(R.id.form_header));
        this.formHeader.setText(this.formTitle);
        this.formHeader.setTypeface(this.headerTypeface);

        this.submitText = ((TextView)findViewById(R.id.txtvewsubmit));
        this.submitText.setTypeface(this.bodyTypeface);

        this.commentEdit = ((EditText)findViewById(R.id.editcomment));
        this.cifEdit = ((EditText)findViewById(R.id.editcif));
        this.ratingBar = ((RatingBar)findViewById(R.id.ratingBar));

        // Tint the filled stars white
        LayerDrawable stars = (LayerDrawable) this.ratingBar.getProgressDrawable();
        // The layer at index 2 is tinted white, using the SRC_ATOP mode so the color follows the
        // star shapes.
        stars.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);

        this.commentEdit.setTypeface(this.bodyTypeface);
        this.cifEdit.setTypeface(this.bodyTypeface);

        // Both lists start empty and are filled only in service mode, so in rating mode the
        // spinner gets no adapter.
        this.serviceNames = new ArrayList<>();
        this.serviceCodes = new ArrayList<>();
        this.serviceSpinner = ((Spinner)findViewById(R.id.spinnerservice));

        this.backButton = ((ImageView)findViewById(R.id.back));
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new BackListener(this));

        this.logoutButton = ((ImageView)findViewById(R.id.logout));
        this.logoutButton.setVisibility(View.GONE);
        this.logoutButton.setOnClickListener(new LogoutListener(this));

        // Only the Service_Rating title swaps the rating bar for the service spinner.
        if ((this.formTitle.equals(getResources().getString(R.string.Service_Rating))))
        {
            this.ratingBar.setVisibility(View.GONE);
            this.serviceSpinner.setVisibility(View.VISIBLE);
            try
            {
                // This reads the reply string RateUs saved. Any failure while reading or parsing
                // it is caught below and leaves the spinner without an adapter.
                SharedPreferences preferences = getSharedPreferences(StringDecryptor.decrypt(-451754065083323L), 0);
                String msg = preferences.getString(StringDecryptor.decrypt(-451719705344955L), null);
                this.serverResponse = new ServerResponse(msg);
                String serverResponseData = this.serverResponse.getData();

                JSONObject resultResponse = new JSONObject(serverResponseData);

                // The service list is read only when the stored reply carries this result code;
                // otherwise its message is shown as info.
                if (resultResponse.getString(StringDecryptor.decrypt(-162896039590843L)).equals(StringDecryptor.decrypt(-162994823838651L)))
                {
                    // The list is nested: a field in the data holds a JSON object as text, and a
                    // field in that object holds a JSON array as text.
                    String serviceTregDatail = resultResponse.getString(StringDecryptor.decrypt(-162990528871355L));
                    JSONObject serviceTregDatailObj = new JSONObject(serviceTregDatail);
                    String resultarray = serviceTregDatailObj.getString(StringDecryptor.decrypt(-162956169132987L));

                    JSONArray arry = new JSONArray(resultarray);

                    this.serviceNames.clear();
                    this.serviceCodes.clear();

                    // The placeholder goes first in both lists so spinner positions stay aligned
                    // with the codes.
                    this.serviceNames.add(getResources().getString(R.string.Select_Service_Name));
                    this.serviceCodes.add(getResources().getString(R.string.Select_Service_Name));

                    if (arry.length() != 0)
                    {
                        for (int i = 0; i < arry.length(); i++)
                        {
                            String s = arry.get(i).toString();
                            // String.split treats its argument as a regex. For an entry "X<sep>Y",
                            // code X and name Y are added. An entry with no separator throws on
                            // splt[1]; the exception is caught below, and the adapter is never
                            // set.
                            String[] splt = s.split(StringDecryptor.decrypt(-163110787955643L));
                            this.serviceNames.add(splt[1]);
                            this.serviceCodes.add(splt[0]);
                        }
                        // The adapter is created only when the array has entries and wraps the
                        // serviceNames list.
                        ArrayAdapter<String> serviceAdapter = new ServiceSpinnerAdapter(this, this,
                                android.R.layout.simple_spinner_item, this.serviceNames);

                        serviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        this.serviceSpinner.setAdapter(serviceAdapter);
                    }
                    else
                    {
                        // An empty array shows the reply's message and leaves the spinner without
                        // an adapter.
                        DialogUtils.showInfoDialog(
                                resultResponse.getString(StringDecryptor.decrypt(-163136557759419L)), this);
                    }
                }
                else {
                    DialogUtils.showInfoDialog(
                            resultResponse.getString(StringDecryptor.decrypt(-163102198021051L)), this);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        try
        {
            // The submit listener is attached in both modes and receives this activity.
            this.submitText.setOnClickListener(new RatingFormSubmitListener(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
