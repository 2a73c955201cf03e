/*
 * Runs the first step of a same-bank transfer to an account that is not a saved beneficiary. The
 * user picks a source account and then either types a target account number or a customer
 * identifier, chosen with two tabs. The mode field holds one of three tabModes values, and it
 * drives the validation in onClick, the parameter key in sendRequest and the branch taken in
 * handleResponse. Sending by account goes straight to SameBankFtWihoutBeneficiarySubForm on
 * success. Sending by identifier first returns that customer's accounts, switches to the third
 * mode and fills a second spinner; a submit from that spinner then leads to the same sub form.
 * Other outcomes end in dialogs or in ResultActivity.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.ItemList;
import unnamed.KeyboardUtil;
import unnamed.RequestBuilder2;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class SameBankFtWihoutBeneficiaryMainForm extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView tabOneText;
    public TextView tabTwoText;
    public TextView headerText;
    public ImageView backButton;
    public Spinner sourceAccountSpinner;
    public Spinner toAccountSpinner;
    public EditText accountInput;
    public ArrayAdapter<String> sourceAdapter;
    public ArrayAdapter<String> toAdapter;
    public TextView submitButton;
    public TextView cancelButton;
    public HttpRequestTask serviceTask;
    /**
     * Account numbers for the target spinner, kept index-aligned with toDisplayNames; index 0
     * holds the Select_To_Account placeholder.
     */
    public ArrayList<String> toAccountNumbers;
    @NonNull
    public String selectedSourceName;
    @NonNull
    public String selectedToAccount;
    @NonNull
    public String enteredAccount;
    /**
     * Counts selection callbacks from both spinners together; the listeners restyle rows only once
     * it passes 1, so the very first callback leaves its row as drawn.
     */
    public int selectionCount;
    public ServerResponse response;
    public RequestParams requestParams;
    public RequestBuilder2 requestBuilder;
    public ArrayList<String> sourceDisplayNames;
    /**
     * Current step, one of the tabModes values after onCreate: set to tabModes[0] there, changed
     * by tab clicks and switched to tabModes[2] by a successful identifier lookup.
     */
    @NonNull
    public String mode;
    @NonNull
    public String selectedSourceAccount;
    /**
     * Two service codes: index 0 is sent with a target account number (typed or chosen), index 1
     * with a customer identifier.
     */
    @Nullable
    public String[] serviceCodes;
    /**
     * Three mode values: 0 for a typed account, 1 for a typed identifier, 2 for choosing among the
     * accounts returned by the identifier lookup.
     */
    @Nullable
    public String[] tabModes;
    @Nullable
    public Typeface boldTypeface;
    @Nullable
    public Typeface regularTypeface;
    public ArrayList<String> toDisplayNames;
    /**
     * Source account numbers, index-aligned with sourceDisplayNames so one spinner position maps
     * to both.
     */
    public ArrayList<String> sourceAccountNumbers;

    public SameBankFtWihoutBeneficiaryMainForm() {
        this.selectedSourceAccount = StringDecryptor.decrypt(-39596118457275L);
        this.selectedSourceName = StringDecryptor.decrypt(-39583233555387L);
        StringDecryptor.decrypt(-39587528522683L);
        this.selectedToAccount = StringDecryptor.decrypt(-39609003359163L);
        this.enteredAccount = StringDecryptor.decrypt(-39613298326459L);
        this.selectionCount = 0;
        this.requestParams = new RequestParams();
        this.requestBuilder = new RequestBuilder2();
        this.mode = StringDecryptor.decrypt(-39600413424571L);
        this.serviceCodes = new String[]{StringDecryptor.decrypt(-39604708391867L), StringDecryptor.decrypt(-39767917149115L)};
        this.tabModes = new String[]{StringDecryptor.decrypt(-39849521527739L), StringDecryptor.decrypt(-39896766167995L), StringDecryptor.decrypt(-39969780612027L)};
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shared handler for every view registered in onCreate; after the keyboard is hidden the click
     * is routed by view id. The final else only ever receives the two tab clicks, since those are
     * the only other registered views.
     */
    @Override
    public void onClick(View v) {
        try {
            KeyboardUtil.hideKeyboard(this);
            if (v.getId() == R.id.cancelBtn || v.getId() == R.id.back) {
                // cancel and back take no action here
            } else if (v.getId() == R.id.logout) {
                AppUtils.showLogoutConfirm(this);
            } else if (v.getId() == R.id.submitBtn) {
                this.enteredAccount = this.accountInput.getText().toString().trim();
                // Mode is compared with each tab value in turn and the matching block validates
                // and sends. Typed-account mode needs a real source selection, not the
                // placeholder, and non-empty text.
                if (this.mode.equalsIgnoreCase(this.tabModes[0])) {
                    if (this.selectedSourceName.length() == 0 || this.selectedSourceName.equalsIgnoreCase(getResources().getString(R.string.Select_Source_Account)) || this.enteredAccount.length() == 0) {
                        Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    } else {
                        sendRequest(this.serviceCodes[0]);
                    }
                }
                // Identifier mode applies the same checks but sends serviceCodes[1].
                if (this.mode.equalsIgnoreCase(this.tabModes[1])) {
                    if (this.selectedSourceName.length() == 0 || this.selectedSourceName.equalsIgnoreCase(getResources().getString(R.string.Select_Source_Account)) || this.enteredAccount.length() == 0) {
                        Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    } else {
                        sendRequest(this.serviceCodes[1]);
                    }
                }
                // List mode checks the chosen target account against the placeholder instead of
                // the typed text, and sends serviceCodes[0] like typed-account mode.
                if (this.mode.equalsIgnoreCase(this.tabModes[2])) {
                    if (this.selectedSourceName.length() == 0 || this.selectedSourceName.equalsIgnoreCase(getResources().getString(R.string.Select_Source_Account)) || this.selectedToAccount.length() == 0 || this.selectedToAccount.equalsIgnoreCase(getResources().getString(R.string.Select_To_Account))) {
                        Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    } else {
                        sendRequest(this.serviceCodes[0]);
                    }
                }
            } else {
                // A tab click always leaves list mode: typing is re-enabled and the target spinner
                // hidden before that tab's settings are applied.
                this.accountInput.setEnabled(true);
                this.toAccountSpinner.setVisibility(View.GONE);
                if (v.getId() == R.id.tabOne) {
                    this.mode = this.tabModes[0];
                    this.tabOneText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    this.tabTwoText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    this.tabOneText.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border));
                    this.tabTwoText.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border1));
                    // The source spinner is rebuilt and the input text reset, so no selection or
                    // typing carries over from the other tab.
                    setupSourceSpinner();
                    this.accountInput.setText(StringDecryptor.decrypt(-40055679957947L));
                    this.accountInput.setHint(getResources().getString(R.string.Beneficiary_Account_Number));
                }
                if (v.getId() == R.id.tabTwo) {
                    this.mode = this.tabModes[1];
                    this.tabOneText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    this.tabTwoText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    this.tabOneText.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border1));
                    this.tabTwoText.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border));
                    setupSourceSpinner();
                    this.accountInput.setText(StringDecryptor.decrypt(-40059974925243L));
                    this.accountInput.setHint(getResources().getString(R.string.cifenter));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.samebankftwithoutbenfmainfrmlay);
        try {
            this.boldTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[1], this);
            this.regularTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[5], this);
            AppUtils2.loadTypeface(AppConstants.FONTS[2], this);
            // Starts in typed-account mode, the first tab.
            this.mode = this.tabModes[0];
            this.sourceDisplayNames = new ArrayList<>();
            this.sourceAccountNumbers = new ArrayList<>();
            this.toAccountNumbers = new ArrayList<>();
            this.toDisplayNames = new ArrayList<>();
            this.tabOneText = (TextView) findViewById(R.id.tabOne);
            this.tabTwoText = (TextView) findViewById(R.id.tabTwo);
            this.tabOneText.setTypeface(this.regularTypeface);
            this.tabTwoText.setTypeface(this.regularTypeface);
            this.tabOneText.setOnClickListener(this);
            this.tabTwoText.setOnClickListener(this);
            this.tabOneText.setText(getResources().getString(R.string.viaaccount));
            this.tabTwoText.setText(getResources().getString(R.string.viacif));
            this.headerText = (TextView) findViewById(R.id.txtvewHeader);
            this.headerText.setText(getResources().getString(R.string.Same_Bank_Account));
            this.headerText.setTypeface(this.boldTypeface);
            this.backButton = (ImageView) findViewById(R.id.back);
            this.backButton.setVisibility(View.VISIBLE);
            this.backButton.setOnClickListener(this);
            ((ImageView) findViewById(R.id.logout)).setOnClickListener(this);
            this.sourceAccountSpinner = (Spinner) findViewById(R.id.srcAccNoSpin);
            this.toAccountSpinner = (Spinner) findViewById(R.id.toAccNoSpin);
            this.accountInput = (EditText) findViewById(R.id.edtToAccOrCif);
            this.accountInput.setTypeface(this.regularTypeface);
            this.submitButton = (TextView) findViewById(R.id.submitBtn);
            this.cancelButton = (TextView) findViewById(R.id.cancelBtn);
            this.submitButton.setTypeface(this.regularTypeface);
            this.cancelButton.setTypeface(this.regularTypeface);
            this.submitButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            // Runs last because it clears and fills the lists created above and attaches its
            // adapter to the source spinner found above.
            setupSourceSpinner();
        } catch (Exception ex) {
            AppUtils2.logError(ex);
        }
    }

    /**
     * Called by the task with its raw reply.
     */
    @Override
    public void handleResponse(String output) {
        // The progress dialog is closed before anything else.
        this.serviceTask.progressDialog.dismiss();
        // A reply equal to a fixed marker string shows the timeout message and is not parsed.
        if (output.equalsIgnoreCase(StringDecryptor.decrypt(-39995550415803L))) {
            DialogUtils.showMessageDialog(getResources().getString(R.string.SERVER_TIMEOUT), this);
        } else {
            try {
                this.response = new ServerResponse(output);
                // An empty message counts as a server fault and shows the generic error dialog at
                // the end.
                if (this.response.getMessage().length() != 0) {
                    // One code marks a rejected request; within it, one fixed message means the
                    // session expired, and any other message is shown as sent.
                    if (this.response.getCode().equals(StringDecryptor.decrypt(-40102924598203L))) {
                        if (this.response.getMessage().equals(StringDecryptor.decrypt(-40115809500091L))) {
                            DialogUtils.showErrorDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
                            this.serviceTask.progressDialog.dismiss();
                        } else {
                            DialogUtils.showErrorDialog(this.response.getMessage(), this);
                            this.serviceTask.progressDialog.dismiss();
                        }
                    } else if (this.response.getStatus().length() != 0) {
                        // A matching status is the success path. What follows depends on mode as
                        // it stands when the reply arrives.
                        if (this.response.getStatus().equalsIgnoreCase(StringDecryptor.decrypt(-40120104467387L))) {
                            Intent intent;
                            // Typed-account mode passes the sub form the source account and name,
                            // the typed number under two keys, fixed values and one field of the
                            // reply. It then finishes, so back from the sub form does not return
                            // here.
                            if (this.mode.equalsIgnoreCase(this.tabModes[0])) {
                                intent = new Intent(this, SameBankFtWihoutBeneficiarySubForm.class);
                                intent.putExtra(StringDecryptor.decrypt(-40064269892539L), this.selectedSourceAccount);
                                intent.putExtra(StringDecryptor.decrypt(-40085744729019L), this.selectedSourceName);
                                intent.putExtra(StringDecryptor.decrypt(-40188823944123L), this.enteredAccount);
                                intent.putExtra(StringDecryptor.decrypt(-40163054140347L), this.enteredAccount);
                                intent.putExtra(StringDecryptor.decrypt(-40257543420859L), this.selectedSourceName);
                                intent.putExtra(StringDecryptor.decrypt(-40317672963003L), StringDecryptor.decrypt(-40287608191931L));
                                intent.putExtra(StringDecryptor.decrypt(-40291903159227L), StringDecryptor.decrypt(-40360622635963L));
                                intent.putExtra(StringDecryptor.decrypt(-40450816949179L), this.response.field(StringDecryptor.decrypt(-40433637079995L)));
                                startActivity(intent);
                                finish();
                            } else if (this.mode.equalsIgnoreCase(this.tabModes[2])) {
                                intent = new Intent(this, SameBankFtWihoutBeneficiarySubForm.class);
                                intent.putExtra(StringDecryptor.decrypt(-40502356556731L), this.selectedSourceAccount);
                                intent.putExtra(StringDecryptor.decrypt(-40592550869947L), this.selectedSourceName);
                                intent.putExtra(StringDecryptor.decrypt(-40558191131579L), this.selectedToAccount);
                                intent.putExtra(StringDecryptor.decrypt(-40566781066171L), this.selectedToAccount);
                                intent.putExtra(StringDecryptor.decrypt(-40626910608315L), this.selectedSourceName);
                                intent.putExtra(StringDecryptor.decrypt(-42920423144379L), StringDecryptor.decrypt(-42993437588411L));
                                intent.putExtra(StringDecryptor.decrypt(-42984847653819L), StringDecryptor.decrypt(-43053567130555L));
                                intent.putExtra(StringDecryptor.decrypt(-43057862097851L), this.response.field(StringDecryptor.decrypt(-43040682228667L)));
                                startActivity(intent);
                                finish();
                            } else if (this.mode.equalsIgnoreCase(this.tabModes[1])) {
                                this.mode = this.tabModes[2];
                                if (this.response.getList(StringDecryptor.decrypt(-43109401705403L)).size() > 0) {
                                    populateToAccounts(this.response.getList(StringDecryptor.decrypt(-43160941312955L)));
                                } else {
                                    DialogUtils.showInfoDialog(getResources().getString(R.string.dialog_server_eng_err), this);
                                }
                            }
                        } else {
                            // Any other status ends the flow in ResultActivity with the reply
                            // details and this screen's title.
                            Intent intent = new Intent(this, ResultActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(-43281200397243L), this.response.getDetails());
                            intent.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Same_Bank_Account));
                            intent.putExtra(StringDecryptor.decrypt(-43246840658875L), StringDecryptor.decrypt(-43294085299131L));
                            intent.putExtra(StringDecryptor.decrypt(-43324150070203L), StringDecryptor.decrypt(-43427229285307L));
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // A reply with a message but no status also ends in ResultActivity, this
                        // time showing the message.
                        Intent intent = new Intent(this, ResultActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(-43371394710459L), this.response.getMessage());
                        intent.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Same_Bank_Account));
                        intent.putExtra(StringDecryptor.decrypt(-43474473925563L), StringDecryptor.decrypt(-43435819219899L));
                        intent.putExtra(StringDecryptor.decrypt(-43448704121787L), StringDecryptor.decrypt(-43551783336891L));
                        startActivity(intent);
                        finish();
                    }
                } else {
                    DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);
                }
            } catch (Exception e) {
                // Parse or field errors, including a missing list, end in the generic error
                // dialog.
                e.printStackTrace();
                DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }

    /**
     * Builds the request for the given service code, adds the target under a key chosen by mode
     * and sends it when online. In identifier mode the typed identifier goes under its own key.
     * Both account modes use PARAM_KEYS[2]: the typed number in typed-account mode, the spinner
     * choice in list mode.
     */
    public void sendRequest(String serviceCode) {
        try {
            this.requestParams = this.requestBuilder.build(serviceCode, StringDecryptor.decrypt(-39948305775547L) + AppUtils2.TAG);
            if (this.mode.equalsIgnoreCase(this.tabModes[0])) {
                this.requestParams.put(IntentKeys.PARAM_KEYS[2], this.enteredAccount);
            } else if (this.mode.equalsIgnoreCase(this.tabModes[1])) {
                this.requestParams.put(StringDecryptor.decrypt(-40038500088763L), this.enteredAccount);
            } else if (this.mode.equalsIgnoreCase(this.tabModes[2])) {
                this.requestParams.put(IntentKeys.PARAM_KEYS[2], this.selectedToAccount);
            }
            if (DialogUtils.isConnected(this)) {
                // A new task per request, with this activity as listener so the reply arrives in
                // handleResponse, which reads the progress dialog through this field.
                this.serviceTask = new HttpRequestTask();
                this.serviceTask.context = this;
                this.serviceTask.listener = this;
                this.serviceTask.execute(RequestParams.toJson(this.requestParams));
                return;
            }
            // Offline, only a message is shown and no task is created, so serviceTask keeps any
            // earlier task.
            DialogUtils.showMessageDialog(getResources().getString(R.string.isInternetConnection), this);
        } catch (Exception e) {
        }
    }

    /**
     * Resets both source lists to the single Select_Source_Account placeholder, then attaches a
     * new adapter and listener to the source spinner.
     */
    public final void setupSourceSpinner() {
        try {
            this.sourceAccountNumbers.clear();
            this.sourceDisplayNames.clear();
            this.sourceAccountNumbers.add(getResources().getString(R.string.Select_Source_Account));
            this.sourceDisplayNames.add(getResources().getString(R.string.Select_Source_Account));
            // The explicit throw moves control into the catch block, so the adapter setup there
            // runs on every call and the spinner shows only the entries added above.
            throw new NullPointerException();
        } catch (Exception e) {
            try{e.printStackTrace();
                // The adapter shows sourceDisplayNames: dropdown rows use the regular face on
                // white, and the closed view uses the regular face in the hint colour.
                this.sourceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.sourceDisplayNames) {
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        ((TextView) view).setTypeface(regularTypeface);
                        view.setBackgroundColor(Color.WHITE);
                        return view;
                    }

                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView textView = (TextView) view;
                        textView.setTypeface(regularTypeface);
                        textView.setTextColor(getResources().getColorStateList(R.color.hintcolor));
                        return view;
                    }
                };
                this.sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.sourceAccountSpinner.setAdapter(this.sourceAdapter);
                this.sourceAccountSpinner.setOnItemSelectedListener(new SourceAccountSelectionListener());}catch(Exception e2){}
        }
    }

    /**
     * Disables typing, shows the target spinner and fills both target lists from the lookup reply,
     * with the placeholder at index 0. Each item's text is split on a separator: the part before
     * it becomes the display name and the part after it the account number. So an item of the form
     * name, separator, number adds name to toDisplayNames and number to toAccountNumbers at the
     * same index.
     */
    public final void populateToAccounts(ItemList accounts) {
        try {
            this.toDisplayNames.clear();
            this.toAccountNumbers.clear();
            this.accountInput.setEnabled(false);
            this.toAccountSpinner.setVisibility(View.VISIBLE);
            this.toDisplayNames.add(getResources().getString(R.string.Select_To_Account));
            this.toAccountNumbers.add(getResources().getString(R.string.Select_To_Account));
            for (int i = 0; i < accounts.size(); i++) {
                // An item without the separator has no part[1]; the exception ends the loop,
                // entries added so far stay, and the adapter below is still built.
                String[] part = accounts.get(i).toString().split(StringDecryptor.decrypt(-40004140350395L));
                this.toAccountNumbers.add(part[1]);
                this.toDisplayNames.add(part[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // Unlike the source adapter, this one shows the account numbers, not the display
            // names.
            this.toAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.toAccountNumbers) {
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    ((TextView) view).setTypeface(regularTypeface);
                    view.setBackgroundColor(Color.WHITE);
                    return view;
                }

                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = (TextView) view;
                    textView.setTypeface(regularTypeface);
                    textView.setTextColor(getResources().getColorStateList(R.color.hintcolor));
                    return view;
                }
            };
            this.toAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.toAccountSpinner.setAdapter(this.toAdapter);
            this.toAccountSpinner.setOnItemSelectedListener(new ToAccountSelectionListener());
        }catch(Exception e2){}
    }

    /**
     * Stores the account number and name at the chosen position, which works because both source
     * lists share indexes. From the second callback on it restyles the selected row: grey for the
     * placeholder at index 0, black otherwise, right-aligned when the language matches a fixed
     * value and left-aligned otherwise.
     */
    public class SourceAccountSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {
            SameBankFtWihoutBeneficiaryMainForm.this.selectedSourceAccount = SameBankFtWihoutBeneficiaryMainForm.this.sourceAccountNumbers.get(i);
            SameBankFtWihoutBeneficiaryMainForm.this.selectedSourceName = SameBankFtWihoutBeneficiaryMainForm.this.sourceDisplayNames.get(i);
            SameBankFtWihoutBeneficiaryMainForm.this.selectionCount = SameBankFtWihoutBeneficiaryMainForm.this.selectionCount + 1;
            if (SameBankFtWihoutBeneficiaryMainForm.this.selectionCount > 1) {
                if (i == 0) {
                    // For the placeholder the language comes from the saved preference, while real
                    // entries use AppUtils2.currentLanguage.
                    if (StringUtils2.nullToEmpty(AppUtils.readStringPref(AppConstants.PREF_LANGUAGE, SameBankFtWihoutBeneficiaryMainForm.this)).equals(StringDecryptor.decrypt(-41760781974459L))) {
                        ((TextView) v).setGravity(Gravity.RIGHT);
                        ((TextView) v).setTextColor(Color.GRAY);
                        return;
                    }
                    ((TextView) v).setTextColor(Color.GRAY);
                    ((TextView) v).setGravity(Gravity.LEFT);
                } else if (AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-41769371909051L))) {
                    ((TextView) v).setGravity(Gravity.RIGHT);
                    ((TextView) v).setTextColor(Color.BLACK);
                } else {
                    ((TextView) v).setTextColor(Color.BLACK);
                    ((TextView) v).setGravity(Gravity.LEFT);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * Stores the account number at the chosen position in selectedToAccount, which list-mode
     * submit checks against the placeholder and sendRequest sends. Row styling follows the source
     * listener's rules, using AppUtils2.currentLanguage for every row.
     */
    public class ToAccountSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {
            String displayName = SameBankFtWihoutBeneficiaryMainForm.this.toDisplayNames.get(i);
            SameBankFtWihoutBeneficiaryMainForm.this.selectedToAccount = SameBankFtWihoutBeneficiaryMainForm.this.toAccountNumbers.get(i);
            // The counter is shared with the source spinner, so once that spinner has reported a
            // selection, even this spinner's first callback is styled.
            SameBankFtWihoutBeneficiaryMainForm.this.selectionCount = SameBankFtWihoutBeneficiaryMainForm.this.selectionCount + 1;
            if (SameBankFtWihoutBeneficiaryMainForm.this.selectionCount > 1) {
                if (i == 0) {
                    if (AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-41743602105275L))) {
                        ((TextView) v).setGravity(Gravity.RIGHT);
                        ((TextView) v).setTextColor(Color.GRAY);
                        return;
                    }
                    ((TextView) v).setTextColor(Color.GRAY);
                    ((TextView) v).setGravity(Gravity.LEFT);
                } else if (AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-39621888261051L))) {
                    ((TextView) v).setGravity(Gravity.RIGHT);
                    ((TextView) v).setTextColor(Color.BLACK);
                } else {
                    ((TextView) v).setTextColor(Color.BLACK);
                    ((TextView) v).setGravity(Gravity.LEFT);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
