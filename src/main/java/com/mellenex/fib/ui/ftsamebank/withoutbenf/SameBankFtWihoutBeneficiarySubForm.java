/*
 * Runs a transfer form screen: it shows a read-only table of details taken from the launching
 * intent, collects an amount and remarks, and checks the amount against minimum and maximum limits
 * read through LabelLoader. onCreate wires the views and listeners and builds the table. onClick
 * validates the input, sets requestType and calls submitRequest, whose HttpRequestTask reports
 * back to handleServerResponse. That handler reads the shared fields amount, remarks, requestType
 * and requestTask, then opens MpinCheck or ResultActivity, or shows an alert. submitRequest must
 * run before any response arrives, because the handler dismisses the task's progress dialog first.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;
import com.mellenex.fib.utility.BaseActivity;

import org.json.JSONObject;

import unnamed.AmountTextWatcher;
import unnamed.AmountValidator;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestKeys;
import unnamed.ConfigKeys;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.KeyboardUtil;
import unnamed.LabelLoader;
import unnamed.RequestBuilder2;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class SameBankFtWihoutBeneficiarySubForm extends BaseActivity implements View.OnClickListener , ResponseListener {
    public TextView headerText;
    public ImageView backButton;
    public TableLayout confirmTable;
    public EditText amountEdit;
    public EditText remarksEdit;
    /**
     * Trimmed amount text, overwritten on each submit click and later copied into the request
     * parameters and the MpinCheck intent.
     */
    @NonNull
    public String amount = StringDecryptor.decrypt(-43818071309243L);
    /**
     * Trimmed remarks text, refreshed alongside amount on each submit click.
     */
    @NonNull
    public String remarks = StringDecryptor.decrypt(-43822366276539L);
    @Nullable
    public Typeface textTypeface;
    @Nullable
    public Typeface headerTypeface;
    public TextView submitButton;
    public TextView cancelButton;
    /**
     * These three limits are parsed only when the amount is non-empty and lacks the rejected
     * prefix, so otherwise they keep earlier values (0.0 at first).
     */
    public double maxAmount;
    public double minAmount;
    public double enteredAmount;
    /**
     * Replaced by requestBuilder.build on every submitRequest call.
     */
    public RequestParams requestParams = new RequestParams();
    public RequestBuilder2 requestBuilder = new RequestBuilder2();
    /**
     * Created anew for each request; handleServerResponse dereferences its progressDialog, so it
     * must be set before a response is handled.
     */
    public HttpRequestTask requestTask;
    public ServerResponse serverResponse;
    /**
     * Stays null until a valid submit sets it; submitRequest and handleServerResponse both call
     * methods on it.
     */
    public String requestType = null;
    /**
     * Pixel margins applied to both sides of every cell in the confirmation table.
     */
    public int leftMargin = 5;
    public int rightMargin = 5;
    /**
     * These row views are reassigned on each loop pass in buildConfirmTable, so after it runs they
     * refer only to the last row.
     */
    public TableRow.LayoutParams labelParams;
    public TextView labelText;
    public TextView colonText;
    public TextView valueText;
    public TableRow tableRow;

    /**
     * Accepts an edit only if the whole resulting text would match the pattern. For example, with
     * "12.5" shown and a character typed at index 4, the candidate is "12.5" plus that character;
     * if it fails, a deletion is undone and an insertion is replaced by a fixed string.
     */
    public InputFilter amountFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Candidate text: dest with the range dstart to dend replaced by the incoming
            // characters.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            if (!builder.toString().matches(StringDecryptor.decrypt(-43633387715515L))) {
                // An empty source means a deletion; returning the removed slice puts those
                // characters back.
                if (source.length() == 0) {
                    return dest.subSequence(dstart, dend);
                }
                return StringDecryptor.decrypt(-43727876996027L);
            }
            // Null tells the framework to keep the edit unchanged.
            return null;
        }
    };

    /**
     * Receives the HttpRequestTask result; the progress dialog is dismissed first so that no
     * branch leaves it on screen.
     */
    @Override
    public void handleServerResponse(String response) {
        requestTask.progressDialog.dismiss();
        // A fixed response value marks a timeout and stops before any parsing.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(-41992710208443L))) {
            DialogUtils.showErrorDialog(getResources().getString(R.string.SERVER_TIMEOUT), this);
            return;
        }
        try {
            serverResponse = new ServerResponse(response);
            // Empty data skips every branch and falls through to the generic server error alert.
            if (serverResponse.getData().length() != 0) {
                // A status matching the fixed value marks a failure; the data is then either the
                // session-expired marker or a message shown as-is.
                if (serverResponse.getStatus().equals(StringDecryptor.decrypt(-42117264260027L))) {
                    if (serverResponse.getData().equals(StringDecryptor.decrypt(-42112969292731L))) {
                        DialogUtils.showAlertDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
                        requestTask.progressDialog.dismiss();
                        return;
                    }
                    DialogUtils.showAlertDialog(serverResponse.getData(), this);
                    requestTask.progressDialog.dismiss();
                    return;
                }
                // Any other data is parsed as JSON; malformed JSON or a missing key throws and is
                // reported by the catch below.
                JSONObject obj = new JSONObject(serverResponse.getData());
                // When this field matches, only the matching requestType continues to MpinCheck;
                // any other type returns with nothing shown.
                if (obj.getString(StringDecryptor.decrypt(-42065724652475L)).equals(StringDecryptor.decrypt(-42078609554363L))) {
                    if (requestType.equalsIgnoreCase(StringDecryptor.decrypt(-42160213932987L))) {
                        Intent otpIntent = new Intent(this, MpinCheck.class);
                        otpIntent.putExtra(IntentKeys.extraKeys[4], getResources().getString(R.string.Same_Bank_Account));
                        // Six extras from the launching intent are forwarded, each passed through
                        // StringUtils2.orEmpty.
                        otpIntent.putExtra(StringDecryptor.decrypt(-42147329031099L), StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-42254703213499L))));
                        otpIntent.putExtra(StringDecryptor.decrypt(-42207458573243L), StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-42310537788347L))));
                        otpIntent.putExtra(StringDecryptor.decrypt(-42276178049979L), StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-42284767984571L))));
                        otpIntent.putExtra(StringDecryptor.decrypt(-42396437134267L), StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-42353487461307L))));
                        otpIntent.putExtra(StringDecryptor.decrypt(-42413617003451L), StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-42508106283963L))));
                        otpIntent.putExtra(StringDecryptor.decrypt(-42499516349371L), StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-42602595564475L))));
                        otpIntent.putExtra(StringDecryptor.decrypt(-42641250270139L), StringDecryptor.decrypt(-42709969746875L));
                        // Values captured by the last submit click, not re-read from the fields.
                        otpIntent.putExtra(StringDecryptor.decrypt(-42714264714171L), amount);
                        otpIntent.putExtra(StringDecryptor.decrypt(-42705674779579L), remarks);
                        // Forwards the response's value under extraKeys[0].
                        otpIntent.putExtra(IntentKeys.extraKeysAlt[3], obj.getString(IntentKeys.extraKeys[0]));
                        startActivity(otpIntent);
                        // Finishing removes this form from the back stack, so backing out of the
                        // next screen skips it.
                        finish();
                        return;
                    }
                    return;
                }
                // The response message goes to ResultActivity, with the title chosen by
                // requestType.
                String message = obj.getString(IntentKeys.extraKeys[0]);
                Intent transactionIntent = new Intent(this, ResultActivity.class);
                transactionIntent.putExtra(IntentKeys.extraKeys[6], message);
                if (requestType.equals(StringDecryptor.decrypt(-42778689223611L))) {
                    transactionIntent.putExtra(IntentKeys.extraKeys[7], getResources().getString(R.string.Own_Account));
                } else {
                    transactionIntent.putExtra(IntentKeys.extraKeys[7], getResources().getString(R.string.Same_Bank_Account));
                }
                transactionIntent.putExtra(StringDecryptor.decrypt(-42774394256315L), StringDecryptor.decrypt(-42821638896571L));
                startActivity(transactionIntent);
                finish();
                return;
            }
            DialogUtils.showAlertDialog(getResources().getString(R.string.dialog_server_eng_err), this);
        } catch (Exception ex) {
            // Any exception, including a JSON error, ends in the same generic alert.
            ex.printStackTrace();
            DialogUtils.showAlertDialog(getResources().getString(R.string.dialog_server_eng_err), this);
        }
    }

    /**
     * Builds request parameters from the url argument; for the matching requestType they are
     * rebuilt from AppUtils2.requestUrl with remarks, amount and two intent extras. Without
     * network it shows an error; any exception is caught with no message shown.
     */
    public void submitRequest(String url) {
        try {
            requestParams = requestBuilder.build(url, StringDecryptor.decrypt(-41881041058747L) + AppUtils2.baseUrl);
            if (requestType.equalsIgnoreCase(StringDecryptor.decrypt(-41868156156859L))) {
                requestParams = requestBuilder.build(AppUtils2.requestUrl, StringDecryptor.decrypt(-41923990731707L) + AppUtils2.baseUrl);
                requestParams.put(ConfigKeys.lookupSetX[4], remarks);
                requestParams.put(ConfigKeys.lookupSetX[3], amount);
                requestParams.put(ConfigKeys.lookupSetX[1], StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-41945465568187L))));
                requestParams.put(ConfigKeys.lookupSetX[2], StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-42035659881403L))));
            }
            if (DialogUtils.hasNetwork(this)) {
                // context and listener are set before sendRequest so the reply is routed to
                // handleServerResponse on this screen.
                requestTask = new HttpRequestTask();
                requestTask.context = this;
                requestTask.listener = this;
                requestTask.sendRequest(RequestParams.toJson(requestParams));
                return;
            }
            DialogUtils.showErrorDialog(getResources().getString(R.string.isInternetConnection), this);
        } catch (Exception e) {
        }
    }

    /**
     * Adds one row per entry of R.array.ft_benf_list, pairing each label with a value by index
     * from three intent extras. A fourth label would index past values, and the exception stops
     * the loop there.
     */
    public final void buildConfirmTable() {
        try {
            // Clearing first keeps repeated calls from stacking duplicate rows.
            confirmTable.removeAllViews();
            confirmTable.setVisibility(View.VISIBLE);
            String[] values = {StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-43835251178427L))), StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-43800891440059L))), StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-43878200851387L)))};
            String[] label = getResources().getStringArray(R.array.ft_benf_list);
            for (int i = 0; i < label.length; i++) {
                // Width 0 with weights lets the row split its width 1.2 : 0.1 : 0.8; -1 is
                // MATCH_PARENT height.
                labelParams = new TableRow.LayoutParams(0, -1, 1.2f);
                labelParams.setMargins(leftMargin, 0, rightMargin, 0);
                TableRow.LayoutParams paramsvalue = new TableRow.LayoutParams(0, -1, 0.8f);
                paramsvalue.setMargins(leftMargin, 0, rightMargin, 0);
                TableRow.LayoutParams paramscolon = new TableRow.LayoutParams(0, -1, 0.1f);
                paramscolon.setMargins(leftMargin, 0, rightMargin, 0);
                labelText = new TextView(this);
                colonText = new TextView(this);
                valueText = new TextView(this);
                labelText.setTextColor(getResources().getColor(R.color.black));
                colonText.setTextColor(getResources().getColor(R.color.black));
                valueText.setTextColor(getResources().getColor(R.color.black));
                // For the matching language, text is right-aligned; otherwise it is left-aligned.
                if (AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-43861020982203L))) {
                    labelText.setText(StringUtils2.orEmpty(label[i]));
                    valueText.setText(StringUtils2.orEmpty(values[i]));
                    labelText.setTypeface(textTypeface);
                    valueText.setTypeface(textTypeface);
                    labelText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    valueText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    colonText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                } else {
                    labelText.setText(StringUtils2.orEmpty(label[i]));
                    valueText.setText(StringUtils2.orEmpty(values[i]));
                    labelText.setTypeface(textTypeface);
                    valueText.setTypeface(textTypeface);
                    labelText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    valueText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    colonText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }
                colonText.setText(StringDecryptor.decrypt(-43972690131899L));
                colonText.setTypeface(textTypeface);
                colonText.setPadding(10, 10, 10, 10);
                tableRow = new TableRow(this);
                // Cell order and weights depend on language: in the matching language the label
                // takes weight 1.2, about 57% of the 2.1 total; otherwise the label takes 0.8 and
                // the value 1.2.
                if (AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-43964100197307L))) {
                    tableRow.addView(labelText, labelParams);
                    tableRow.addView(colonText, paramscolon);
                    tableRow.addView(valueText, paramsvalue);
                } else {
                    tableRow.addView(labelText, paramsvalue);
                    tableRow.addView(colonText, paramscolon);
                    tableRow.addView(valueText, labelParams);
                }
                confirmTable.addView(tableRow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only defers to the default back handling; the cancel and back views both route here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hides the keyboard first, then checks the view ids as separate ifs rather than an else-if
     * chain.
     */
    @Override
    public void onClick(View v) {
        try {
            KeyboardUtil.hideKeyboard(this);
            if (v.getId() == R.id.cancelBtn || v.getId() == R.id.back) {
                onBackPressed();
            }
            if (v.getId() == R.id.logout) {
                AppUtils.showLogoutConfirm(this);
            }
            if (v.getId() == R.id.submitBtn) {
                // Both fields are re-read on each click, so edits made after an earlier submit are
                // picked up.
                amount = amountEdit.getText().toString().trim();
                remarks = remarksEdit.getText().toString().trim();
                if (!(amount.length() == 0 || amount.startsWith(StringDecryptor.decrypt(-43938330393531L)))) {
                    // Parsing comes before the checks below; non-numeric text or limits throw into
                    // the silent catch, so no toast appears.
                    minAmount = Double.parseDouble(LabelLoader.getLabel(RequestKeys.minAmountKeys[0], this));
                    maxAmount = Double.parseDouble(LabelLoader.getLabel(RequestKeys.maxAmountKeys[0], this));
                    enteredAmount = Double.parseDouble(amount);
                }
                // Checks in order: empty, rejected prefix, AmountValidator, then limits. For
                // example, with limits 10 and 5000, an entry of 7500 shows the maximum error with
                // "5000" appended.
                if (amount.length() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                } else if (amount.startsWith(StringDecryptor.decrypt(-43929740458939L))) {
                    Toast.makeText(this, getResources().getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
                } else if (AmountValidator.isValid(amountEdit.getText().toString().trim())) {
                    if (enteredAmount > maxAmount) {
                        Toast.makeText(this, getResources().getString(R.string.MAXAMTerr) + StringDecryptor.decrypt(-41825206483899L) + LabelLoader.getLabel(RequestKeys.maxAmountKeys[0], this), Toast.LENGTH_SHORT).show();
                    } else if (enteredAmount < minAmount) {
                        Toast.makeText(this, getResources().getString(R.string.MINAMTerr) + StringDecryptor.decrypt(-41816616549307L) + LabelLoader.getLabel(RequestKeys.minAmountKeys[0], this), Toast.LENGTH_SHORT).show();
                    } else {
                        // requestType must be set before submitRequest, which reads it along with
                        // the later response handler.
                        requestType = StringDecryptor.decrypt(-41842386353083L);
                        StringUtils2.orEmpty(getIntent().getStringExtra(StringDecryptor.decrypt(-41898220927931L)));
                        submitRequest(AppUtils2.requestUrl);
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppUtils.setupActivity runs before super.onCreate, so its setup is in place before the
        // activity is created.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.samebankftwithoutbenfsubfrmlay);
        headerTypeface = AppUtils2.getTypeface(AppConstants.fontPaths[1], this);
        textTypeface = AppUtils2.getTypeface(AppConstants.fontPaths[5], this);
        AppUtils2.getTypeface(AppConstants.fontPaths[2], this);
        try {
            headerText = (TextView) findViewById(R.id.txtvewHeader);
            headerText.setText(getResources().getString(R.string.Same_Bank_Account));
            headerText.setTypeface(headerTypeface);
            backButton = (ImageView) findViewById(R.id.back);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this);
            ((ImageView) findViewById(R.id.logout)).setOnClickListener(this);
            confirmTable = (TableLayout) findViewById(R.id.confmTabLay);
            amountEdit = (EditText) findViewById(R.id.edtFtAmt);
            amountEdit.setTypeface(textTypeface);
            // The filter rejects invalid keystrokes before the AmountTextWatcher added below sees
            // the text.
            amountEdit.setFilters(new InputFilter[]{amountFilter});
            remarksEdit = (EditText) findViewById(R.id.edtRemarks);
            remarksEdit.setTypeface(textTypeface);
            amountEdit.addTextChangedListener(new AmountTextWatcher(this));
            submitButton = (TextView) findViewById(R.id.submitBtn);
            cancelButton = (TextView) findViewById(R.id.cancelBtn);
            submitButton.setTypeface(textTypeface);
            cancelButton.setTypeface(textTypeface);
            submitButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            // Runs after confirmTable is looked up, since it fills that layout.
            buildConfirmTable();
            // The hint appends the maximum limit label to the localized prefix.
            amountEdit.setHint(getResources().getString(R.string.MAXAMT) + StringDecryptor.decrypt(-43809481374651L) + LabelLoader.getLabel(RequestKeys.maxAmountKeys[0], this));
        } catch (Exception e) {
            // A failure here is logged and leaves the remaining setup steps undone.
            AppUtils2.logException(e);
        }
    }
}
