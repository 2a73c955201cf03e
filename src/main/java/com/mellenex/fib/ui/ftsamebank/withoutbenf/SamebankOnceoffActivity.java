/*
 * Runs a one-off transfer to another account at the same bank as a short sequence of steps,
 * tracked in currentStep. onCreate starts at stepCodes[3] and fills the source spinner from the
 * stored accounts. Each submit click is checked in onClick against the rules for the current step,
 * then passed to submitRequest, which adds fields that depend on currentStep and sends them
 * through an HttpRequestTask. The reply comes back through onResponse. Depending on the reply,
 * onResponse shows an error, moves to stepCodes[4] or stepCodes[2] and shows the beneficiary,
 * amount and remarks fields, or opens MpinCheck or ResultActivity. The spinner listeners and
 * onClick write the shared fields (account numbers, names, amount, remarks) that submitRequest
 * reads later.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecryptor;
import unnamed.AmountTextWatcher;
import unnamed.AmountValidator;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ConfigKeys;
import unnamed.DialogUtils;
import unnamed.EditTextBinder;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.ItemList;
import unnamed.KeyboardUtil;
import unnamed.LabelLoader;
import unnamed.RequestBuilder2;
import unnamed.RequestKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;

/**
 * Acts as the ResponseListener of each HttpRequestTask it creates, so server replies arrive in
 * onResponse. It also handles clicks on back, logout, submit and cancel.
 */
public class SamebankOnceoffActivity extends BaseActivity implements ResponseListener, View.OnClickListener
{
    /**
     * Set by SourceAccountSelectionListener from sourceAccountNumberList at the chosen position.
     * submitRequest sends it under ConfigKeys.requestFields[1] in both amount-carrying branches.
     */
    @NonNull
    public String sourceAccountNumber = StringDecryptor.decrypt(-45579007900603L);

    /**
     * Set alongside sourceAccountNumber. onClick refuses to submit while it is empty or equals the
     * Select_Source_Account placeholder.
     */
    @NonNull
    public String sourceAccountName = StringDecryptor.decrypt(-45583302867899L);

    /**
     * Set by ToAccountSelectionListener. submitRequest sends it only in the branch for currentStep
     * stepCodes[2], where the destination comes from the spinner rather than typed text.
     */
    @NonNull
    public String toAccountNumber = StringDecryptor.decrypt(-45673497181115L);

    /**
     * Checked only in the stepCodes[2] path of onClick, where it must be non-empty and must not
     * equal the Select_To_Account placeholder.
     */
    @NonNull
    public String toAccountName = StringDecryptor.decrypt(-45677792148411L);

    /**
     * Trimmed text of toAccountNumberEdit. It is refreshed at the start of every submit click, so
     * it reflects the field's current contents when submitRequest reads it.
     */
    @NonNull
    public String toAccountInput = StringDecryptor.decrypt(-45664907246523L);

    public TextView submitButton;
    public TextView cancelButton;
    public TextView headerText;
    public ImageView backButtonImage;
    public Spinner sourceAccountNumberSpinner;
    public Spinner toAccountNumberSpinner;
    public EditText toAccountNumberEdit;
    public EditText remarksOptionEdit;
    public EditText benefitNameEdit;
    public EditText amountOptionEdit;
    /**
     * Number and name lists are kept parallel. Index 0 holds the placeholder in both, and account
     * i from the source data sits at index i + 1. A spinner position therefore selects the
     * matching number and name.
     */
    public ArrayList<String> sourceAccountNumberList;
    public ArrayList<String> sourceAccountNameList;
    public ArrayList<String> toAccountNumberList;
    public ArrayList<String> toAccountNameList;
    /**
     * Both adapters display only the name lists; the account number is looked up afterwards by
     * position.
     */
    public ArrayAdapter sourceAdapter;
    public ArrayAdapter toAdapter;
    /**
     * Replaced by a fresh parse on each reply that is not a timeout.
     */
    public ServerResponse response;
    @Nullable
    public Typeface typeface;
    /**
     * One counter shared by both spinner listeners. Every selection callback from either spinner
     * increments it, and styling starts only once it exceeds 1, so the very first callback leaves
     * the adapter's look untouched.
     */
    public int selectionCount = 0;
    /**
     * Set in onClick only when the amount text is non-empty and does not start with a fixed
     * prefix; otherwise they keep earlier values, 0 at first. Example: a max label of "5000" and
     * an entry of "6000" give 6000 > 5000, which shows the MAXAMTerr toast.
     */
    public double enteredAmount;
    public double minAmount;
    public double maxAmount;
    /**
     * Copied from the amount field on submit in the amount steps, then sent by submitRequest under
     * ConfigKeys.requestFields[3].
     */
    @NonNull
    public String amountText = StringDecryptor.decrypt(-45669202213819L);

    /**
     * Copied from the remarks field together with amountText and sent under
     * IntentKeys.requestKeys[1].
     */
    @NonNull
    public String remarksText = StringDecryptor.decrypt(-45690677050299L);

    /**
     * submitRequest creates a new task for each send. onResponse dismisses this task's
     * progressDialog, so it expects the task that produced the reply to still be stored here.
     */
    public HttpRequestTask requestTask;
    /**
     * Overwritten by requestBuilder.build at the start of every submitRequest call.
     */
    public RequestParams requestParams = new RequestParams();
    public RequestBuilder2 requestBuilder = new RequestBuilder2();

    /**
     * Holds a stepCodes entry. onCreate sets index 3, and onResponse moves it to index 4 or 2. It
     * selects both the validation done in onClick and the fields added in submitRequest.
     */
    @NonNull
    public String currentStep = StringDecryptor.decrypt(-45694972017595L);

    /**
     * Passed as the second argument of submitRequest, where that parameter is compared with
     * actionCodes[0] and actionCodes[1]. The logout click passes actionCodes[3].
     */
    @Nullable
    public String[] actionCodes = new String[]
    {
        StringDecryptor.decrypt(-45682087115707L),
        StringDecryptor.decrypt(-45630547508155L),
        StringDecryptor.decrypt(-45733626723259L),
        StringDecryptor.decrypt(-45712151886779L)
    };

    /**
     * Entries 2, 3 and 4 are the values currentStep takes and are also passed as the first
     * argument of submitRequest, which hands it to requestBuilder.build. Entry 1 is tested only
     * inside submitRequest.
     */
    @Nullable
    public String[] stepCodes = new String[]
    {
        StringDecryptor.decrypt(-45810936134587L),
        StringDecryptor.decrypt(-45789461298107L),
        StringDecryptor.decrypt(-45862475742139L),
        StringDecryptor.decrypt(-45909720382395L),
        StringDecryptor.decrypt(-46107288878011L)
    };

    /**
     * Checks each edit to the amount field against a fixed pattern. Edits whose result does not
     * match are rejected or replaced.
     */
    public InputFilter amountFilter = new InputFilter()
    {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            // Builds the full text the field would hold after the edit, so the pattern sees the
            // whole result rather than only the typed characters. For example, "12.3" plus a typed
            // "4" at the end is tested as "12.34".
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());

            if (!builder.toString().matches(StringDecryptor.decrypt(-45291245091771L)))
            {
                // An empty source means a deletion. Returning the span that was about to be
                // removed puts it back, so the deletion is cancelled.
                if(source.length() == 0)
                {
                    return dest.subSequence(dstart, dend);
                }

                // For a rejected insertion, this fixed string replaces the typed characters.
                return StringDecryptor.decrypt(-45557533064123L);
            }

            // Returning null tells Android to accept the edit as typed.
            return null;
        }
    };

    /**
     * Receives the raw reply from HttpRequestTask. The reply is first compared with a fixed
     * timeout marker. Otherwise it is parsed, and the checks run in this order: empty data, a
     * failure status, then routing by response type.
     */
    @Override
    public void onResponse(String servicerequest)
    {
        // Dismisses the dialog before any branching, so it closes whatever the outcome, including
        // when parsing later throws.
        this.requestTask.progressDialog.dismiss();

        if (servicerequest.equalsIgnoreCase(StringDecryptor.decrypt(-44243273071547L)))
        {
            DialogUtils.showInfo(this.getResources().getString(R.string.SERVER_TIMEOUT), this);
        }
        else
        {
            try
            {
                // A reply that cannot be parsed here, or later as a JSON object, falls through to
                // the catch and shows the generic server error.
                response = new ServerResponse(servicerequest);

                // Empty data counts as a server error before the status is even looked at.
                if (response.getData().length() == 0)
                {
                    DialogUtils.showError(this.getResources().getString(R.string.dialog_server_eng_err), this);
                }
                else if(response.getStatus().equals(StringDecryptor.decrypt(-44299107646395L)))
                {
                    if (response.getData().equals(StringDecryptor.decrypt(-44294812679099L)))
                    {
                        DialogUtils.showError(getResources().getString(R.string.SESSION_EXPIRED), SamebankOnceoffActivity.this);
                        this.requestTask.progressDialog.dismiss();

                    }
                    else
                    {
                        DialogUtils.showError(response.getData(), SamebankOnceoffActivity.this);
                        this.requestTask.progressDialog.dismiss();

                    }

                }
                else
                {
                    // A non-empty response type means the data must be a JSON object. res1 is
                    // parsed here, and a failure goes to the catch.
                    if (response.getResponseType().length() != 0)
                    {
                        JSONObject res1 = new JSONObject(response.getData());

                        // One response type is handled as a step reply. Every other type opens
                        // ResultActivity with getResult.
                        if (response.getResponseType().equalsIgnoreCase(StringDecryptor.decrypt(-44316287515579L)))
                        {
                            String ftmBensetupAllowed = StringDecryptor.decrypt(-44311992548283L);

                            // If the result contains this marker, the reply carries beneficiary
                            // details. Otherwise the flow goes on to MpinCheck.
                            if (response.getResult().contains(ftmBensetupAllowed))
                            {
                                String autoFillBenefName = StringDecryptor.decrypt(-44333467384763L);

                                // Auto-fill path. It acts only while currentStep is stepCodes[3]:
                                // it shows the server's beneficiary name read-only, reveals the
                                // amount and remarks fields, locks the typed account, and moves to
                                // stepCodes[4], so the next submit takes the typed-account amount
                                // path.
                                if (response.getString(autoFillBenefName).equalsIgnoreCase(StringDecryptor.decrypt(-44406481828795L)))
                                {
                                    if (currentStep.equalsIgnoreCase(stepCodes[3]))
                                    {
                                        String benefName = response.getString(StringDecryptor.decrypt(-44397891894203L));
                                        benefitNameEdit.setVisibility(View.VISIBLE);
                                        benefitNameEdit.setText(benefName);
                                        benefitNameEdit.setTypeface(typeface);
                                        benefitNameEdit.setEnabled(false);

                                        // If the current language matches this string, text is
                                        // aligned left; any other language aligns it right.
                                        if(AppUtils2.currentLanguage.equalsIgnoreCase(StringDecryptor.decrypt(-44466611370939L)))
                                        {
                                            benefitNameEdit.setGravity(Gravity.LEFT | Gravity.CENTER);
                                        }
                                        else
                                        {
                                            benefitNameEdit.setGravity(Gravity.RIGHT | Gravity.CENTER);
                                        }

                                        amountOptionEdit.setVisibility(View.VISIBLE);
                                        remarksOptionEdit.setVisibility(View.VISIBLE);

                                        toAccountNumberEdit.setEnabled(false);
                                        currentStep = stepCodes[4];
                                    }
                                }
                                else if (response.getList(StringDecryptor.decrypt(-44578280520635L)).size() > 0)
                                {
                                    populateToAccounts(response.getList(StringDecryptor.decrypt(-44642705030075L)));
                                    toAccountNumberEdit.setEnabled(false);

                                    String benefName = response.getString(StringDecryptor.decrypt(-44621230193595L));
                                    benefitNameEdit.setVisibility(View.VISIBLE);
                                    benefitNameEdit.setText(benefName);
                                    benefitNameEdit.setTypeface(typeface);

                                    if(AppUtils2.currentLanguage.equalsIgnoreCase(StringDecryptor.decrypt(-44689949670331L)))
                                    {
                                        benefitNameEdit.setGravity(Gravity.LEFT | Gravity.CENTER);
                                    }
                                    else
                                    {
                                        benefitNameEdit.setGravity(Gravity.RIGHT | Gravity.CENTER);
                                    }

                                    benefitNameEdit.setEnabled(false);

                                    amountOptionEdit.setVisibility(View.VISIBLE);
                                    remarksOptionEdit.setVisibility(View.VISIBLE);

                                    currentStep = stepCodes[2];
                                }
                                else
                                {
                                    // With neither auto-fill nor a list, a message is shown and
                                    // currentStep stays as it was.
                                    DialogUtils.showMessage(this.getResources().getString(R.string.dialog_server_eng_err), SamebankOnceoffActivity.this);
                                }
                            }
                            else if (currentStep.equalsIgnoreCase(stepCodes[4]))
                            {
                                Intent i = new Intent(SamebankOnceoffActivity.this, MpinCheck.class);
                                i.putExtra(IntentKeys.transactionKeys[4], getResources().getString(R.string.Same_Bank_Account));
                                i.putExtra(IntentKeys.requestKeys[3], res1.getString(IntentKeys.transactionKeys[0]));
                                startActivity(i);
                            }
                            else
                            {
                                Intent i = new Intent(SamebankOnceoffActivity.this, MpinCheck.class);
                                i.putExtra(IntentKeys.transactionKeys[4], getResources().getString(R.string.Same_Bank_Account));
                                i.putExtra(IntentKeys.requestKeys[3], res1.getString(IntentKeys.transactionKeys[0]));
                                startActivity(i);
                            }
                        }
                        else
                        {
                            // The result screen receives getResult plus fixed extras and the
                            // Same_Bank_Account title.
                            Intent res = new Intent(SamebankOnceoffActivity.this, ResultActivity.class);
                            res.putExtra(StringDecryptor.decrypt(-44801618820027L), response.getResult());
                            res.putExtra(IntentKeys.transactionKeys[7], getResources().getString(R.string.Same_Bank_Account));
                            res.putExtra(StringDecryptor.decrypt(-44767259081659L), StringDecryptor.decrypt(-44814503721915L));
                            res.putExtra(StringDecryptor.decrypt(-44810208754619L), StringDecryptor.decrypt(-44913287969723L));
                            startActivity(res);
                        }

                    }
                    else
                    {
                        // With no response type, the result screen receives the raw data instead
                        // of getResult.
                        Intent res = new Intent(SamebankOnceoffActivity.this, ResultActivity.class);

                        res.putExtra(StringDecryptor.decrypt(-44926172871611L), response.getData());
                        res.putExtra(IntentKeys.transactionKeys[7], getResources().getString(R.string.Same_Bank_Account));
                        res.putExtra(StringDecryptor.decrypt(-44891813133243L), StringDecryptor.decrypt(-44956237642683L));
                        res.putExtra(StringDecryptor.decrypt(-44969122544571L), StringDecryptor.decrypt(-45072201759675L));
                        startActivity(res);
                    }
                }

            } catch (Exception e)
            {
                e.printStackTrace();
                DialogUtils.showError(this.getResources().getString(R.string.dialog_server_eng_err), SamebankOnceoffActivity.this);
            }
        }
    }

    /**
     * Starts from requestBuilder.build(actionCode, fixed prefix plus AppUtils2.userData), then
     * adds fields from the first branch that matches currentStep and stepCode. Example: onClick in
     * stepCodes[4] calls submitRequest(stepCodes[4], actionCodes[1]). The first branch needs
     * stepCodes[3] and the second needs stepCodes[1], so the third matches and adds the typed
     * account, amount, remarks and source account.
     */
    public void submitRequest(String actionCode, String stepCode)
    {
        try
        {
            requestParams = requestBuilder.build(actionCode, StringDecryptor.decrypt(-44110129085371L) + AppUtils2.userData);

            // Account-lookup step: only the typed account is sent.
            if (stepCode.equalsIgnoreCase(actionCodes[1]) && currentStep.equalsIgnoreCase(stepCodes[3]))
            {
                requestParams.put(StringDecryptor.decrypt(-44114424052667L), toAccountInput);
            }
            else if (currentStep.equalsIgnoreCase(stepCodes[1]))
            {
                requestParams.put(StringDecryptor.decrypt(-44071474379707L), toAccountInput);
            }
            else if (currentStep.equalsIgnoreCase(stepCodes[4]) && stepCode.equalsIgnoreCase(actionCodes[1]))
            {
                requestParams.put(StringDecryptor.decrypt(-44157373725627L), toAccountInput);
                requestParams.put(ConfigKeys.requestFields[3], amountText);
                requestParams.put(IntentKeys.requestKeys[1], remarksText);
                requestParams.put(ConfigKeys.requestFields[1], sourceAccountNumber);
            }
            else if (currentStep.equalsIgnoreCase(stepCodes[2]) && stepCode.equalsIgnoreCase(actionCodes[0]))
            {
                requestParams.put(StringDecryptor.decrypt(-44148783791035L), toAccountNumber);
                requestParams.put(ConfigKeys.requestFields[3], amountText);
                requestParams.put(IntentKeys.requestKeys[1], remarksText);
                requestParams.put(ConfigKeys.requestFields[1], sourceAccountNumber);
            }

            // When offline, only an info dialog is shown. No task is created, so requestTask keeps
            // its previous value.
            if (DialogUtils.isNetworkAvailable(this))
            {
                // The listener and context must be set before sendRequest so that the reply is
                // delivered to onResponse.
                this.requestTask = new HttpRequestTask();
                this.requestTask.listener = this;
                this.requestTask.context = this;
                this.requestTask.sendRequest(RequestParams.toRequestString(requestParams));
            }
            else
            {
                DialogUtils.showInfo(this.getResources().getString(R.string.isInternetConnection), this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the parallel source lists from the JSON array returned by AppConstants.getAccounts,
     * then attaches an adapter showing the names.
     */
    public final void setupSourceSpinner()
    {
        try
        {
            // Clearing first keeps repeated calls from adding duplicate entries.
            sourceAccountNumberList.clear();
            sourceAccountNameList.clear();
            // The placeholder goes in at index 0 of both lists so the two stay aligned.
            sourceAccountNumberList.add(getResources().getString(R.string.Select_Source_Account));
            sourceAccountNameList.add(getResources().getString(R.string.Select_Source_Account));
            JSONArray accounts = new JSONArray(AppConstants.getAccounts(this));
            for (int i = 0; i < accounts.length(); i++)
            {
                // Each entry is split on a fixed separator: part 0 is the number and part 1 the
                // name. An entry without the separator throws into the catch, leaving only the
                // entries added before it.
                String[] account = accounts.getString(i).split(StringDecryptor.decrypt(-45024957119419L));
                sourceAccountNumberList.add(account[0]);
                sourceAccountNameList.add(account[1]);
            }
        }
        catch (Exception je)
        {
            je.printStackTrace();
        }

        try
        {
            // Dropdown rows get the shared typeface and a white background. The closed spinner
            // shows the typeface with hintcolor text. The casts rely on Android's simple spinner
            // layouts having a TextView as their root.
            sourceAdapter = new ArrayAdapter<String>(SamebankOnceoffActivity.this, android.R.layout.simple_spinner_item, sourceAccountNameList)
            {
                public View getDropDownView(int position, View convertView, android.view.ViewGroup parent)
                {
                    View v = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) v;
                    tv.setTypeface(typeface);
                    v.setBackgroundColor(Color.WHITE);

                    return v;
                }

                public View getView(int position, View convertView, android.view.ViewGroup parent)
                {
                    View v = super.getView(position, convertView, parent);
                    TextView tv = (TextView) v;
                    tv.setTypeface(typeface);
                    tv.setTextColor(getResources().getColorStateList(R.color.hintcolor));
                    return v;
                }
            };

            sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sourceAccountNumberSpinner.setAdapter(sourceAdapter);
            // The listener is attached after the adapter, so selections index lists that are
            // already filled.
            sourceAccountNumberSpinner.setOnItemSelectedListener(new SourceAccountSelectionListener());
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Same pattern as setupSourceSpinner, but for destination accounts from a server ItemList. It
     * also makes the destination spinner visible. It is called only from the account-list branch
     * of onResponse.
     */
    public final void populateToAccounts(ItemList toAccounts)
    {
        try
        {
            toAccountNumberList.clear();
            toAccountNameList.clear();
            toAccountNumberSpinner.setVisibility(View.VISIBLE);
            toAccountNumberList.add(getResources().getString(R.string.Select_To_Account));
            toAccountNameList.add(getResources().getString(R.string.Select_To_Account));

            for (int i = 0; i < toAccounts.size(); i++)
            {
                String account = toAccounts.get(i).toString();
                // Uses the same separator as the source list; item i becomes index i + 1 in both
                // lists.
                String[] respArray = account.split(StringDecryptor.decrypt(-45024957119419L));

                String accNumber = respArray[0];
                String accName = respArray[1];
                toAccountNameList.add(accName);
                toAccountNumberList.add(accNumber);
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        try
        {
            toAdapter = new ArrayAdapter<String>(SamebankOnceoffActivity.this, android.R.layout.simple_spinner_item, toAccountNameList)
            {
                public View getDropDownView(int position, View convertView, android.view.ViewGroup parent)
                {
                    View v = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) v;
                    tv.setTypeface(typeface);
                    v.setBackgroundColor(Color.WHITE);

                    return v;
                }

                public View getView(int position, View convertView, android.view.ViewGroup parent)
                {
                    View v = super.getView(position, convertView, parent);
                    TextView tv = (TextView) v;
                    tv.setTypeface(typeface);
                    tv.setTextColor(getResources().getColorStateList(R.color.hintcolor));
                    return v;
                }
            };

            toAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            toAccountNumberSpinner.setAdapter(toAdapter);
            toAccountNumberSpinner.setOnItemSelectedListener(new ToAccountSelectionListener());
        } catch (Exception ex)
        {
        }
    }

    /**
     * Only delegates to the default back handling.
     */
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Hides the keyboard on every click. For submit, it reads the typed account and then runs the
     * checks for currentStep. Any exception is only printed, with no toast.
     */
    public void onClick(View view)
    {
        try
        {
            KeyboardUtil.hideKeyboard(this);

            if (view.getId() == R.id.cancelBtn || view.getId() == R.id.back)
            {
                // Cancel and back need no action here
            }
            else if (view.getId() == R.id.logout)
            {
                // Sends the logout request string as the action, with actionCodes[3] as the second
                // argument.
                submitRequest( getResources().getString(R.string.LOG_OUT_REQ), actionCodes[3]);
            }
            else if (view.getId() == R.id.submitBtn)
            {
                // Read before the step checks so every step sees the field's current text.
                toAccountInput = toAccountNumberEdit.getText().toString().trim();

                if (currentStep.equalsIgnoreCase(stepCodes[3]))
                {
                    if (sourceAccountName.length() == 0 || sourceAccountName.equalsIgnoreCase(getResources().getString(R.string.Select_Source_Account)) || toAccountInput.length() == 0)
                    {
                        Toast.makeText(SamebankOnceoffActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // Typed accounts shorter than five characters are rejected. For example,
                        // "1234" has length 4 and shows the accorciferr toast.
                        if ( toAccountInput.length() < 5)
                        {
                            Toast.makeText(SamebankOnceoffActivity.this, getResources().getString(R.string.accorciferr), Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            // With currentStep at stepCodes[3], this matches the first branch of
                            // submitRequest.
                            submitRequest(stepCodes[3], actionCodes[1]);
                        }
                    }
                }

                else if (currentStep.equalsIgnoreCase(stepCodes[2]))
                {
                    // Destination chosen from the spinner; the amount and remarks are validated
                    // before sending.
                    amountText = amountOptionEdit.getText().toString().trim();
                    remarksText = remarksOptionEdit.getText().toString().trim();

                    // Parses the amount and both limit labels. Text that Double.parseDouble cannot
                    // read throws into the outer catch, and nothing is sent.
                    if (amountText.length() !=0 && !amountText.startsWith(StringDecryptor.decrypt(-44032819674043L)))
                    {

                        minAmount = Double.parseDouble(LabelLoader.getLabel(RequestKeys.minAmountKeys[0], this));
                        maxAmount = Double.parseDouble(LabelLoader.getLabel(RequestKeys.maxAmountKeys[0], this));
                        enteredAmount = Double.parseDouble(amountText);
                    }

                    // Checks run in this order: empty, above max, below min, then account
                    // selection. Example: min label 10, max 5000 and an entry of "7" give 7 < 10,
                    // which shows MINAMTerr followed by the min label.
                    if (amountText.length() == 0)
                    {
                        Toast.makeText(SamebankOnceoffActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    }
                    else if (enteredAmount > maxAmount)
                    {
                        Toast.makeText(SamebankOnceoffActivity.this, getResources().getString(R.string.MAXAMTerr) + StringDecryptor.decrypt(-43989870001083L) + LabelLoader.getLabel(RequestKeys.maxAmountKeys[0], this), Toast.LENGTH_SHORT).show();
                    }
                    else if (enteredAmount < minAmount)
                    {
                        Toast.makeText(SamebankOnceoffActivity.this, getResources().getString(R.string.MINAMTerr) + StringDecryptor.decrypt(-43981280066491L) + LabelLoader.getLabel(RequestKeys.minAmountKeys[0], this), Toast.LENGTH_SHORT).show();
                    }
                    else if (sourceAccountName.length() == 0 || sourceAccountName.equalsIgnoreCase(getResources().getString(R.string.Select_Source_Account)) || toAccountName.length() == 0 || toAccountName.equalsIgnoreCase(getResources().getString(R.string.Select_To_Account)))
                    {
                        Toast.makeText(SamebankOnceoffActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // With currentStep at stepCodes[2] and actionCodes[0], the fourth branch
                        // of submitRequest matches.
                        submitRequest(stepCodes[4], actionCodes[0]);
                    }
                }
                else if (currentStep.equalsIgnoreCase(stepCodes[4]))
                {
                    // Typed-account path after auto-fill. It adds an explicit prefix check and
                    // AmountValidator before the range checks.
                    amountText = amountOptionEdit.getText().toString().trim();
                    remarksText = remarksOptionEdit.getText().toString().trim();
                    // Keeps the typed account locked, since the amount is now tied to it.
                    toAccountNumberEdit.setEnabled(false);

                    if (amountText.length() !=0 && !amountText.startsWith(StringDecryptor.decrypt(-44007049870267L)))
                    {

                        minAmount = Double.parseDouble(LabelLoader.getLabel(RequestKeys.minAmountKeys[0], this));
                        maxAmount = Double.parseDouble(LabelLoader.getLabel(RequestKeys.maxAmountKeys[0], this));
                        enteredAmount = Double.parseDouble(amountText);
                    }

                    if (amountText.length() == 0)
                    {
                        Toast.makeText(SamebankOnceoffActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    }
                    else if (amountText.startsWith(StringDecryptor.decrypt(-43998459935675L)))
                    {
                        Toast.makeText(this, getResources().getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
                    }
                    else if (! AmountValidator.isValid(amountOptionEdit.getText().toString().trim()))
                    {
                        Toast.makeText(this, getResources().getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
                    }
                    else if (enteredAmount > maxAmount)
                    {
                        Toast.makeText(SamebankOnceoffActivity.this, getResources().getString(R.string.MAXAMTerr) + StringDecryptor.decrypt(-44092949216187L) + LabelLoader.getLabel(RequestKeys.maxAmountKeys[0], this), Toast.LENGTH_SHORT).show();
                    }
                    else if (enteredAmount < minAmount)
                    {
                        Toast.makeText(SamebankOnceoffActivity.this, getResources().getString(R.string.MINAMTerr) + StringDecryptor.decrypt(-44084359281595L) + LabelLoader.getLabel(RequestKeys.minAmountKeys[0], this), Toast.LENGTH_SHORT).show();
                    }
                    else if (sourceAccountName.length() == 0 || sourceAccountName.equalsIgnoreCase(getResources().getString(R.string.Select_Source_Account)) || toAccountInput.length() == 0)
                    {
                        Toast.makeText(SamebankOnceoffActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // With currentStep at stepCodes[4] and actionCodes[1], the third branch of
                        // submitRequest matches.
                        submitRequest(stepCodes[4], actionCodes[1]);
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * AppUtils.setupActivity runs before super.onCreate. After that, any failure during setup is
     * logged through AppUtils2.logException and the remaining setup steps are skipped.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onceoffserviceform);

        try
        {
            AppUtils2.getTypeface(AppConstants.fontNames[1], this);
            // Only this typeface is kept; it is applied to every text view and adapter row in this
            // screen.
            this.typeface = AppUtils2.getTypeface(AppConstants.fontNames[5], this);
            AppUtils2.getTypeface(AppConstants.fontNames[2], this);
            // The flow starts at the account-entry step, which onClick validates first.
            currentStep = stepCodes[3];
            // The lists must exist before setupSourceSpinner and populateToAccounts clear them.
            sourceAccountNumberList = new ArrayList<String>();
            sourceAccountNameList = new ArrayList<String>();
            toAccountNumberList = new ArrayList<String>();
            toAccountNameList = new ArrayList<String>();

            headerText = (TextView) findViewById(R.id.txtvewHeader);
            headerText.setText(this.getResources().getString(R.string.Same_Bank_Account));
            headerText.setTypeface(this.typeface);

            backButtonImage = (ImageView) findViewById(R.id.back);
            backButtonImage.setVisibility(View.VISIBLE);
            backButtonImage.setOnClickListener(this);


            ImageView log = (ImageView) findViewById(R.id.logout);
            log.setOnClickListener(this);

            sourceAccountNumberSpinner = (Spinner) findViewById(R.id.srcAccNoSpin);
            toAccountNumberSpinner = (Spinner) findViewById(R.id.toAccNoSpin);
            toAccountNumberEdit = (EditText) findViewById(R.id.edtToAccOrCif);
            benefitNameEdit = (EditText) findViewById(R.id.editbenname);
            toAccountNumberEdit.setTypeface(this.typeface);

            submitButton = (TextView) findViewById(R.id.submitBtn);
            cancelButton = (TextView) findViewById(R.id.cancelBtn);
            submitButton.setTypeface(this.typeface);
            cancelButton.setTypeface(this.typeface);
            submitButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            amountOptionEdit = (EditText) findViewById(R.id.edtFtAmt);
            amountOptionEdit.setTypeface(this.typeface);
            // Applies amountFilter so the amount field only ever holds text that matches its
            // pattern.
            amountOptionEdit.setFilters(new InputFilter[]{amountFilter});
            remarksOptionEdit = (EditText) findViewById(R.id.edtRemarks);
            remarksOptionEdit.setTypeface(this.typeface);

            EditText[] etArray = new EditText[]
                    {
                            amountOptionEdit, remarksOptionEdit, toAccountNumberEdit, benefitNameEdit
                    };

            EditTextBinder.bind(etArray, this);
            amountOptionEdit.addTextChangedListener(new AmountTextWatcher(this));
            // The hint shows the MAXAMT text, a fixed separator and the max label, so the user
            // sees the limit before typing.
            amountOptionEdit.setHint(this.getResources().getString(R.string.MAXAMT) + StringDecryptor.decrypt(-44041409608635L) + LabelLoader.getLabel(RequestKeys.maxAmountKeys[0], this));
            // Called last, after the spinner has been looked up.
            setupSourceSpinner();
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }

    /**
     * Stores the number and name at the chosen position. Once selectionCount exceeds 1, the
     * selected view is grey for the placeholder at position 0 and black otherwise, and it is
     * right-aligned when the language matches a fixed string and left-aligned if not.
     */
    public class SourceAccountSelectionListener implements AdapterView.OnItemSelectedListener
    {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            sourceAccountNumber = sourceAccountNumberList.get(position);
            sourceAccountName = sourceAccountNameList.get(position);
            // Incrementing before the check means the first callback, from either spinner, sets
            // the count to 1 and skips the styling.
            selectionCount++;

            if (selectionCount > 1)
            {
                if (position == 0)
                {

                    if(AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-45544648162235L)))
                    {
                        ((TextView) view).setGravity(Gravity.RIGHT);
                        ((TextView) view).setTextColor(Color.GRAY);
                    }
                    else
                    {
                        ((TextView) view).setTextColor(Color.GRAY);
                        ((TextView) view).setGravity(Gravity.LEFT);
                    }
                }
                else
                {
                    if(AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-45518878358459L)))
                    {
                        ((TextView) view).setGravity(Gravity.RIGHT);
                        ((TextView) view).setTextColor(Color.BLACK);
                    }
                    else
                    {
                        ((TextView) view).setTextColor(Color.BLACK);
                        ((TextView) view).setGravity(Gravity.LEFT);
                    }
                }
            }
        }

        public void onNothingSelected(AdapterView<?> arg0)
        {
        }
    }

    /**
     * Same behaviour for the destination spinner. It shares selectionCount with the source
     * listener, and toAccountNumber chosen here is what the stepCodes[2] request sends.
     */
    public class ToAccountSelectionListener implements AdapterView.OnItemSelectedListener
    {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            toAccountNumber = toAccountNumberList.get(position);
            toAccountName = toAccountNameList.get(position);
            selectionCount++;

            if (selectionCount > 1)
            {
                if (position == 0)
                {

                    if(AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-45596187769787L)))
                    {
                        ((TextView) view).setGravity(Gravity.RIGHT);
                        ((TextView) view).setTextColor(Color.GRAY);
                    }
                    else
                    {
                        ((TextView) view).setTextColor(Color.GRAY);
                        ((TextView) view).setGravity(Gravity.LEFT);
                    }
                }
                else
                {

                    if(AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-45570417966011L)))
                    {
                        ((TextView) view).setGravity(Gravity.RIGHT);
                        ((TextView) view).setTextColor(Color.BLACK);
                    }
                    else
                    {
                        ((TextView) view).setTextColor(Color.BLACK);
                        ((TextView) view).setGravity(Gravity.LEFT);
                    }
                }
            }
        }

        public void onNothingSelected(AdapterView<?> arg0)
        {
        }
    }
}
