package unnamed;

import android.app.Activity;
import com.mellenex.fib.BillPay.BillersForm;
import android.view.View;

import com.mellenex.fib.CardManagement.CardlessATMForm;
import com.mellenex.fib.More.GenerateQRCode;
import com.mellenex.fib.More.RaiseDispute;
import com.mellenex.fib.ui.Confirmation_MPINActivity;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResetpinatmForm;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTOtherCard;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.ForceMpin;

import java.util.Arrays;

/** A form's submit button: checks what the form holds, then sends the form's request. */
public class SubmitClickListener implements View.OnClickListener {

    /** The service that confirms a transaction with the customer's MPIN. */
    public static final String CONFIRM_SERVICE = "confirmTransaction";

    public final Activity activity;
    public final Runnable submit;

    /**
     * The MPIN confirmation: sends the action, the MPIN, the details that the form before kept and the values
     * that the screen was handed (a beneficiary's id...).
     */
    public SubmitClickListener(Confirmation_MPINActivity screen) {
        this.activity = screen;
        this.submit = () -> confirm(screen);
    }

    /** The merchant payment: sends the amount, the remarks, the mobile and the merchant's account. */
    public SubmitClickListener(GenerateQRCode screen) {
        this.activity = screen;
        this.submit = () -> payMerchant(screen);
    }

    /** The forced MPIN or TPIN change: checks the three PINs, then sends the change. */
    public SubmitClickListener(ForceMpin screen) {
        this.activity = screen;
        this.submit = () -> changePin(screen);
    }

    /** The dispute: checks the service, the date, the time and the reason, then sends the dispute. */
    public SubmitClickListener(RaiseDispute screen) {
        this.activity = screen;
        this.submit = () -> raiseDispute(screen);
    }

    /** The cardless withdrawal at an ATM: checks the account, the mobile and the amount, then asks for the confirmation. */
    public SubmitClickListener(CardlessATMForm screen) {
        this.activity = screen;
        this.submit = () -> withdrawAtAtm(screen);
    }

    /** The ATM PIN reset: checks the card and the new PIN, then asks the bank to reset the card's PIN. */
    public SubmitClickListener(ResetpinatmForm screen) {
        this.activity = screen;
        this.submit = () -> resetAtmPin(screen);
    }

    /** The card beneficiary form (FTOtherCard): checks the name, the card and the mobile, then asks to add the card. */
    public SubmitClickListener(FTOtherCard screen) {
        this.activity = screen;
        this.submit = () -> addCardBeneficiary(screen);
    }

    /** The bill payment to a biller beneficiary: checks the account, the beneficiary and the amount, then pays. */
    public SubmitClickListener(BillersForm form) {
        this.activity = form;
        this.submit = () -> payBiller(form);
    }

    /** The wallet's forced MPIN change: checks the three PINs, then sends the change. */
    public SubmitClickListener(com.mellenex.fib.gmppui.GMPPForceChangeMpin screen) {
        this.activity = screen;
        this.submit = () -> changeWalletPin(screen);
    }

    @Override
    public void onClick(View view) {
        submit.run();
    }

    public static void changeWalletPin(com.mellenex.fib.gmppui.GMPPForceChangeMpin screen) {
        changeWalletPin(screen, screen.currentPinField, screen.newPinField, screen.confirmPinField,
                (current, next, uuid) -> {
                    screen.oldPin = current;
                    screen.newPin = next;
                    screen.appUuid = uuid;
                    screen.mode = "gmppchange";
                    screen.sendRequest();
                });
    }

    /** What a wallet MPIN change screen does with PINs that passed the checks: keeps them and sends the change. */
    public interface WalletPinChange {
        void send(String current, String next, String uuid);
    }

    /**
     * The wallet MPIN change: checks the three PINs (all given, 4 digits, the new one confirmed and not the
     * current one), then hands them on, encrypted with the wallet's public key, with the fresh app UUID they were
     * encrypted with.
     */
    public static void changeWalletPin(Activity screen, android.widget.EditText currentField,
            android.widget.EditText newField, android.widget.EditText confirmField, WalletPinChange change) {
        String current = currentField.getText().toString().trim();
        String next = newField.getText().toString().trim();
        String confirm = confirmField.getText().toString().trim();
        if (current.isEmpty() || next.isEmpty() || confirm.isEmpty()) {
            DialogUtils.showInfoMessage(screen.getString(R.string.txtEmpty), screen);
        } else if (!current.matches("[0-9]{4}") || !next.matches("[0-9]{4}")) {
            DialogUtils.showInfoMessage(screen.getString(R.string.MPinvalidation), screen);
        } else if (!next.equals(confirm)) {
            DialogUtils.showInfoMessage(screen.getString(R.string.mpinconfirm), screen);
        } else if (next.equals(current)) {
            DialogUtils.showInfoMessage(screen.getString(R.string.oldpin), screen);
        } else {
            String uuid = java.util.UUID.randomUUID().toString();
            change.send(DialogUtils.encryptPin(current, AppUtils2.publicKey, uuid),
                    DialogUtils.encryptPin(next, AppUtils2.publicKey, uuid), uuid);
        }
    }

    public static void payBiller(BillersForm form) {
        KeyboardUtil.hideKeyboard(form);
        form.billersList.setVisibility(View.GONE);
        String amount = form.amountInput.getText().toString().trim();
        if (form.accountInput.getText().length() == 0 || form.beneficiarySpinner.getSelectedItemPosition() <= 0
                || amount.isEmpty()) {
            android.widget.Toast.makeText(form, form.getString(R.string.txtEmpty), android.widget.Toast.LENGTH_SHORT).show();
        } else if (!AmountValidator.isValid(amount)) {
            android.widget.Toast.makeText(form, form.getString(R.string.amountvalidation), android.widget.Toast.LENGTH_SHORT).show();
        } else {
            form.action = StringDecryptor.decrypt(-231894689201083L);
            form.submitRequest();
        }
    }

    /**
     * The MPIN confirmation's request (the action, the MPIN, the details), once the MPIN has 4 digits and
     * the network is there; null, with the error shown, where not.
     */
    public static RequestParams confirmRequest(Activity screen, String enteredPin, String action, String[] details) {
        String pin = StringUtils2.normalize(enteredPin);
        if (!pin.matches("[0-9]{4}")) {
            DialogUtils.showError(screen.getString(R.string.MPinvalidation), screen);
            return null;
        }
        if (!DialogUtils.isNetworkConnected(screen)) {
            DialogUtils.showError(screen.getString(R.string.isInternetConnection), screen);
            return null;
        }
        RequestParams params = new RequestBuilder().build(CONFIRM_SERVICE, screen);
        params.put("action", StringUtils2.orEmpty(action));
        params.put("mpin", pin);
        params.put("details", new org.json.JSONArray(Arrays.asList(details)));
        return params;
    }

    public static void confirm(Confirmation_MPINActivity screen) {
        RequestParams params = confirmRequest(screen, screen.pinText, screen.actionType, screen.options);
        if (params == null) {
            return;
        }
        android.os.Bundle extras = screen.getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String && !params.containsKey(key)) {
                    params.put(key, extras.getString(key));
                }
            }
        }
        HttpRequestTask task = new HttpRequestTask();
        screen.loadingHelper = task;
        task.activity = screen;
        task.listener = screen;
        task.execute(RequestParams.toJson(params));
    }

    public static void payMerchant(GenerateQRCode screen) {
        String merchant = StringUtils2.normalize(screen.merchantAccountInput.getText().toString());
        String amount = StringUtils2.normalize(screen.amountInput.getText().toString());
        if (merchant.isEmpty() || amount.isEmpty()) {
            DialogUtils.showError(screen.getString(R.string.txtEmpty), screen);
            return;
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0 || (screen.maxLimit > 0 && value > screen.maxLimit) || value < screen.minLimit) {
            DialogUtils.showError(screen.getString(R.string.amountvalidation), screen);
            return;
        }
        screen.totalAmount = value;
        screen.reference = merchant;
        screen.transactionType = StringDecryptor.decrypt(-269845020228539L);
        screen.submitRequest();
    }

    /** The request types of ForceMpin: the MPIN change (launch mode "MPIN") or the TPIN change. */
    public static final String MPIN_CHANGE = "MPIN";
    public static final String TPIN_CHANGE = "TPIN";

    public static void changePin(ForceMpin screen) {
        try {
            KeyboardUtil.hideKeyboard(screen);
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        String current = screen.currentPinEdit.getText().toString().trim();
        String next = screen.newPinEdit.getText().toString().trim();
        String confirm = screen.confirmPinEdit.getText().toString().trim();
        int message = 0;
        if (current.isEmpty() || next.isEmpty() || confirm.isEmpty()) {
            message = R.string.txtEmpty;
        } else if (current.length() != 4 || next.length() != 4 || confirm.length() != 4) {
            message = R.string.MPinvalidation;
        } else if (!next.equals(confirm)) {
            message = R.string.mpinconfirm;
        } else if (next.equals(current)) {
            message = R.string.oldpin;
        }
        if (message != 0) {
            android.widget.Toast.makeText(screen, screen.getString(message), android.widget.Toast.LENGTH_LONG).show();
            return;
        }
        screen.requestType = MPIN_CHANGE.equalsIgnoreCase(screen.launchMode) ? MPIN_CHANGE : TPIN_CHANGE;
        screen.sendPinChangeRequest();
    }

    public static void raiseDispute(RaiseDispute screen) {
        KeyboardUtil.hideKeyboard(screen);
        screen.rvDropDown.setVisibility(View.GONE);
        String reason = screen.reason.getText().toString().trim();
        if (screen.reason_type == null || screen.startdateField.getText().length() == 0
                || screen.timeField.getText().length() == 0 || reason.isEmpty()) {
            android.widget.Toast.makeText(screen, screen.getString(R.string.txtEmpty), android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        if (!DialogUtils.isNetworkAvailable(screen)) {
            DialogUtils.showError(screen.getString(R.string.isInternetConnection), screen);
            return;
        }
        screen.service_status = StringDecryptor.decrypt(-274208707001275L);
        screen.requestParams = new RequestBuilder().build(screen.getString(R.string.FIB_RAISE_DISPUTE), screen);
        screen.requestParams.put("disputeType", screen.reason_type);
        screen.requestParams.put("transactionDate", screen.startdateField.getText().toString());
        screen.requestParams.put("transactionTime", screen.timeField.getText().toString());
        screen.requestParams.put("reason", reason);
        screen.submit.setEnabled(false);
        screen.progress = new HttpRequestTask();
        screen.progress.activity = screen;
        screen.progress.listener = screen;
        screen.progress.execute(RequestParams.toJson(screen.requestParams));
    }

    public static void withdrawAtAtm(CardlessATMForm screen) {
        KeyboardUtil.hideKeyboard(screen);
        screen.dropDownList.setVisibility(View.GONE);
        String mobile = screen.mobileInput.getText().toString().trim();
        String amount = screen.amountInput.getText().toString().trim();
        if (screen.accountNumber == null || mobile.isEmpty() || amount.isEmpty()) {
            android.widget.Toast.makeText(screen, screen.getString(R.string.txtEmpty), android.widget.Toast.LENGTH_SHORT).show();
        } else if (!AmountValidator.isValidMobile(mobile)) {
            android.widget.Toast.makeText(screen, screen.getString(R.string.mobilenumbervalidation), android.widget.Toast.LENGTH_SHORT).show();
        } else if (!AmountValidator.isValid(amount)) {
            android.widget.Toast.makeText(screen, screen.getString(R.string.amountvalidation), android.widget.Toast.LENGTH_SHORT).show();
        } else {
            screen.action = StringDecryptor.decrypt(-236009267870651L);
            screen.submitForm();
        }
    }

    /**
     * Checks a card PIN form: a card chosen, the new PIN given with 4 digits and the same as its confirmation,
     * the network there; says what is not (a toast, or the network alert) and gives false then.
     */
    public static boolean checkNewPin(Activity form, boolean cardChosen, String newPin, String confirmPin) {
        if (!cardChosen || newPin.isEmpty() || confirmPin.isEmpty()) {
            android.widget.Toast.makeText(form, form.getString(R.string.txtEmpty), android.widget.Toast.LENGTH_SHORT).show();
        } else if (!newPin.matches("[0-9]{4}")) {
            android.widget.Toast.makeText(form, form.getString(R.string.pinLength), android.widget.Toast.LENGTH_SHORT).show();
        } else if (!newPin.equals(confirmPin)) {
            android.widget.Toast.makeText(form, form.getString(R.string.pinMismatch), android.widget.Toast.LENGTH_SHORT).show();
        } else if (!DialogUtils.isNetworkAvailable(form)) {
            DialogUtils.showAlert(form.getString(R.string.isInternetConnection), form);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Asks the bank, through the given request (which the form holds), to give the card its new PIN;
     * the form reads the answer.
     */
    public static <F extends Activity & ResponseListener> void sendNewPin(F form, HttpRequestTask task, int service,
            String cardNumber, String newPin, String confirmPin) {
        RequestParams params = new RequestBuilder().build(form.getString(service), form);
        params.put("cardNumber", cardNumber);
        params.put("newPin", newPin);
        params.put("confirmPin", confirmPin);
        task.activity = form;
        task.listener = form;
        task.execute(RequestParams.toJson(params));
    }

    public static void resetAtmPin(ResetpinatmForm screen) {
        KeyboardUtil.hideKeyboard(screen);
        String newPin = screen.newPinField.getText().toString().trim();
        String confirmPin = screen.confirmPinField.getText().toString().trim();
        if (checkNewPin(screen, screen.accountSpinner.getSelectedItemPosition() > 0, newPin, confirmPin)) {
            screen.cardNumber = screen.selectedCardNumber;
            screen.transactionType = StringDecryptor.decrypt(-556843324881851L);
            screen.loader = new HttpRequestTask();
            sendNewPin(screen, screen.loader, R.string.FIB_CHANGE_RESET_CARD_PIN, screen.cardNumber, newPin, confirmPin);
        }
    }

    /** Sends the card beneficiary of FTOtherCard (as CardsSubmitListener, with no second card field); the answer leads to the MPIN check. */
    public static void addCardBeneficiary(FTOtherCard screen) {
        KeyboardUtil.hideKeyboard(screen);
        String name = screen.benNameInput.getText().toString().trim();
        String card = screen.accountNumberInput.getText().toString().trim();
        String mobile = screen.mobileNumberInput.getText().toString().trim();
        if (name.isEmpty() || card.isEmpty() || mobile.isEmpty()) {
            android.widget.Toast.makeText(screen, screen.getString(R.string.txtEmpty), android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        if (!DialogUtils.isNetworkAvailable(screen)) {
            AppUtils.showNetworkError(screen);
            return;
        }
        // the kind of request that the answer is read for: the addition of a beneficiary
        screen.scanType = StringDecryptor.decrypt(-61354422778811L);
        RequestParams params = new RequestBuilder().build(CardsSubmitListener.SERVICE, screen);
        params.put(CardsSubmitListener.NAME, name);
        params.put(CardsSubmitListener.CARD, card);
        params.put(CardsSubmitListener.MOBILE, mobile);
        HttpRequestTask task = new HttpRequestTask();
        task.activity = screen;
        task.listener = screen;
        task.execute(RequestParams.toJson(params));
    }
}
