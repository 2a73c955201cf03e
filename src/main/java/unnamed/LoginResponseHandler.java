/*
 * Reads a login server response and acts on it. handleResponse parses the raw text into the static
 * session parser, then branches on the error and status codes: an empty error code, V2244, status
 * 90, statuses 97/98, status 96, and all other statuses. On the success path it saves the session
 * id, device id and many session values to preferences. It then decodes a JSON payload from
 * session.data to fill AppUtils2 fields and stored labels. Last, it opens the agreement screen,
 * the forced MPIN change or home. Any exception thrown along the way ends in the generic server
 * error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.mellenex.fib.Settings.ForceChangeMpin;
import com.mellenex.fib.dialogs.ResetDeviceIdConfirmCustomDialog;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.UserAgreementActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginResponseHandler {

    /**
     * Static, so it keeps the most recently parsed response; each call replaces it.
     */
    public static ResponseParser session;
    /**
     * Holds the editor for the settings file written near the end of the success path.
     */
    public SharedPreferences.Editor editor;

    /**
     * imei is saved as the device id and used as the fallback device token. flexCB runs only for
     * status 90. activity supplies preferences, dialogs and navigation, and the success path may
     * finish it.
     */
    public void handleResponse(String imei, String resp, Callback flexCB, Activity activity)
    {
        try {
            session = new ResponseParser(resp, activity);

            // nullToEmpty turns a missing error code into the empty-string branch instead of a
            // NullPointerException.
            String errorCode = StringUtils2.nullToEmpty(session.getErrorCode());

            if (errorCode.length() == 0) {
                AppUtils.showServerError(activity);
                return;
            }

            // By this point the error code is known to be non-null. Error code V2244 ends handling
            // here without showing any dialog.
            if (session.getErrorCode().equalsIgnoreCase("V2244")) {
                session.getMessage();
                return;
            }

            // For status 90, the callback runs first; its failures are logged so that the flag
            // update and message dialog still happen.
            if (session.getStatusCode().equals("90")) {
                if (flexCB != null) {
                    try {
                        flexCB.onResult();
                    } catch (Exception e) {
                        AppUtils2.logException(e);
                    }
                }
                try {
                    // Writes the negation of the currently stored login flag, so each status-90
                    // response flips it. Failures here are ignored.
                    AppConstants.saveBoolean(AppConstants.KEY_LOGIN_FLAG, !AppUtils.readBooleanPref(AppConstants.KEY_LOGIN_FLAG, activity), activity);
                } catch (Exception ignored) {
                }
                activity.getResources().getString(R.string.errDigTitle);
                new MessageDialog(activity, session.getMessage(), activity.getResources().getString(R.string.Ok),
                        AppUtils2.getTypeface(AppConstants.FONT_NAMES[0], activity), AppUtils.lastLanguage).show();
                return;
            }

            // Statuses 98 and 97 show the server message as an error and stop.
            if (session.getStatusCode().equals("98") || session.getStatusCode().equals("97")) {
                AppUtils.showErrorMessage(session.getMessage(), activity);
                return;
            }

            // Every status other than 96 goes through the session-id check; status 96 falls to the
            // device-reset branch at the end.
            if (!session.getStatusCode().equals("96")) {
                boolean isValid = false;
                String sessionId = session.getSessionId();

                try {
                    // The session id is valid only if it differs from a fixed string and has more
                    // than 5 characters. For example, "abc123" (6 characters) passes and "abcde"
                    // does not. A null id throws, is logged, and leaves isValid false.
                    if (!sessionId.equals(StringDecryptor.decrypt(-273693310925755L)) && sessionId.length() > 5) {
                        isValid = true;
                    }
                } catch (Exception e) {
                    AppUtils2.logException(e);
                }
                if (isValid) {
                    // Both session flags and the device id are saved before isSuccess is checked,
                    // so they are written even for unsuccessful responses with a valid id.
                    AppConstants.saveBoolean(AppConstants.KEY_SESSION_FLAG_PRIMARY, AppConstants.BOOLEAN_VALUES[0], activity);
                    AppConstants.saveBoolean(AppConstants.KEY_SESSION_FLAG_SECONDARY, AppConstants.BOOLEAN_VALUES[0], activity);

                    AppConstants.saveString(AppConstants.KEY_DEVICE_ID, imei, activity);

                    if (session.isSuccess()) {
                        AppConstants.saveSetting(AppConstants.KEY_LOGIN_FLAG, session.getLoginFlag(), activity);

                        AppConstants.saveString(ConfigKeys.sessionIdKey, session.getSessionId(), activity);

                        // Each list is required to be non-null. A missing list throws
                        // NullPointerException into the outer catch, which shows a server error,
                        // while the values saved earlier stay saved.
                        session.saveData(activity);
                        for (int i = 0; i < AppConstants.BOOLEAN_KEYS.length; i++) {
                            AppConstants.saveBoolean(AppConstants.BOOLEAN_KEYS[i], session.getBoolean(AppConstants.BOOLEAN_KEYS[i]), activity);
                        }
                        for (int i = 0; i < AppConstants.STRING_KEYS.length; i++) {
                            AppConstants.saveString(AppConstants.STRING_KEYS[i], session.getString(AppConstants.STRING_KEYS[i]), activity);
                        }

                        for (int i = 0; i < AppConstants.TEXT_KEYS.length; i++) {
                            AppConstants.saveString(AppConstants.TEXT_KEYS[i], session.getText(AppConstants.TEXT_KEYS[i]), activity);
                        }
                        for (int i = 0; i < AppConstants.LIST_KEYS.length; i++) {
                            AppConstants.saveString(AppConstants.LIST_KEYS[i], ItemList.serialize(Objects.requireNonNull(session.getList(AppConstants.LIST_KEYS[i]))), activity);
                        }
                        for (int i = 0; i < AppConstants.EXTRA_LIST_KEYS.length; i++) {
                            AppConstants.saveString(AppConstants.EXTRA_LIST_KEYS[i], ItemList.serialize(Objects.requireNonNull(session.getList(AppConstants.EXTRA_LIST_KEYS[i]))), activity);
                        }
                        for (int i = 0; i < AppConstants.EXTRA_LIST_KEYS.length; i++) {
                            AppConstants.saveString(AppConstants.EXTRA_LIST_KEYS[i], ItemList.serialize(Objects.requireNonNull(session.getList(AppConstants.EXTRA_LIST_KEYS[i]))), activity);
                        }
                        AppConstants.saveString(AppConstants.KEY_EXTRA_LIST, ItemList.serialize(Objects.requireNonNull(session.getList(AppConstants.KEY_EXTRA_LIST))), activity);

                        // The size of the first list decides KEY_MULTIPLE_ITEMS. More than one
                        // item stores BOOLEAN_VALUES[0], and zero or one item stores
                        // BOOLEAN_VALUES[1]. For example, 2 items give [0] and 1 item gives [1].
                        int itemCount = session.getList(AppConstants.LIST_KEYS[0]).size();

                        boolean isLimit = (itemCount > 1) ? AppConstants.BOOLEAN_VALUES[0] : AppConstants.BOOLEAN_VALUES[1];

                        AppConstants.saveBoolean(AppConstants.KEY_MULTIPLE_ITEMS, isLimit, activity);

                        // Decode the login payload carried in the response map
                        String payload = null;
                        // Presence is checked under one key and the value is read under another.
                        // If the key is absent or decoding fails, payload stays null.
                        try {
                            if (session.data.containsKey(StringDecryptor.decrypt(-273581641776059L))) {
                                payload = session.decode(session.data.get(StringDecryptor.decrypt(-273594526677947L)));
                            }
                        } catch (Exception e) {
                            AppUtils2.logException(e);
                        }
                        // A payload that is not valid JSON throws here, and the outer catch shows
                        // a server error.
                        JSONObject jsonData = new JSONObject(payload);

                        // getString throws if a key is missing, so each field read with it must be
                        // in the payload. The maximum amount, minimum amount and bank code use
                        // optString and fall back to an empty string.
                        AppUtils2.loginType = jsonData.getString(StringDecryptor.decrypt(-173259795676091L));
                        LabelLoader.saveLabel(RequestKeys.PRIMARY_KEYS[0], StringUtils2.nullToEmpty(jsonData.getString(RequestKeys.PRIMARY_KEYS[0])), activity);
                        LabelLoader.saveLabel(RequestKeys.PRIMARY_KEYS[1], StringUtils2.nullToEmpty(jsonData.getString(RequestKeys.PRIMARY_KEYS[1])), activity);
                        LabelLoader.saveLabel(RequestKeys.PRIMARY_KEYS[2], StringUtils2.nullToEmpty(jsonData.getString(RequestKeys.PRIMARY_KEYS[2])), activity);
                        LabelLoader.saveLabel(RequestKeys.SECONDARY_KEYS[0], StringUtils2.nullToEmpty(jsonData.getString(RequestKeys.SECONDARY_KEYS[0])), activity);
                        AppUtils2.msisdn = jsonData.getString(RequestKeys.SECONDARY_KEYS[0]);
                        LabelLoader.saveLabel(RequestKeys.SECONDARY_KEYS[1], StringUtils2.nullToEmpty(jsonData.getString(RequestKeys.SECONDARY_KEYS[1])), activity);
                        LabelLoader.saveLabel(RequestKeys.SECONDARY_KEYS[2], StringUtils2.nullToEmpty(jsonData.getString(RequestKeys.SECONDARY_KEYS[2])), activity);
                        LabelLoader.saveLabel(RequestKeys.maxAmountKeys[0], jsonData.optString(RequestKeys.maxAmountKeys[0]), activity);
                        LabelLoader.saveLabel(RequestKeys.minAmountKeys[0], jsonData.optString(RequestKeys.minAmountKeys[0]), activity);
                        AppConstants.saveString(AppConstants.BANK_CODE, jsonData.optString(AppConstants.BANK_CODE), activity);

                        jsonData.getString(StringDecryptor.decrypt(-173341400054715L));
                        jsonData.getString(StringDecryptor.decrypt(-173397234629563L));
                        jsonData.getString(StringDecryptor.decrypt(-173508903779259L));
                        jsonData.getString(StringDecryptor.decrypt(-173551853452219L));
                        AppUtils2.customerType = jsonData.getString(StringDecryptor.decrypt(-173517493713851L));
                        AppUtils2.customerCategory = jsonData.getString(StringDecryptor.decrypt(-173620572928955L));
                        jsonData.getString(StringDecryptor.decrypt(-173616277961659L));
                        jsonData.getString(StringDecryptor.decrypt(-171580463463355L));
                        StringDecryptor.decrypt(-171546103724987L);

                        AppUtils2.agreementFlag = jsonData.getString(StringDecryptor.decrypt(-171640593005499L));

                        AppUtils2.statusFlag = jsonData.getString(StringDecryptor.decrypt(-171662067841979L));

                        jsonData.getString(StringDecryptor.decrypt(-171747967187899L));

                        if (AppUtils2.customerType.equalsIgnoreCase(StringDecryptor.decrypt(-171906880977851L))) {
                            StringDecryptor.decrypt(-171932650781627L);
                        } else {
                            StringDecryptor.decrypt(-171868226272187L);
                        }

                        String encodedValue = StringUtils2.nullToEmpty(jsonData.getString(StringDecryptor.decrypt(-171979895421883L)));
                        // This value is encoded with DialogUtils.encode and written with commit,
                        // which writes synchronously before the next step.
                        SharedPreferences.Editor valueEditor = activity.getSharedPreferences(StringDecryptor.decrypt(-1504053509051L), 0).edit();
                        valueEditor.putString(StringDecryptor.decrypt(-1469693770683L), DialogUtils.encode(encodedValue));
                        valueEditor.commit();

                        String labelKey = StringDecryptor.decrypt(-171988485356475L);
                        try {
                            // LabelLoader.editor is a shared static field that is replaced here. A
                            // failed write is logged and does not stop the login.
                            LabelLoader.editor = activity.getSharedPreferences(StringDecryptor.decrypt(-1942140173243L), 0).edit();
                            LabelLoader.editor.putString(labelKey, StringDecryptor.decrypt(-2045219388347L));
                            LabelLoader.editor.apply();
                        } catch (Exception e) {
                            AppUtils2.logException(e);
                        }

                        // The device token comes from the payload when that field is non-empty;
                        // otherwise the imei is used.
                        if (StringUtils2.nullToEmpty(jsonData.getString(StringDecryptor.decrypt(-171936945748923L))).length() > 0) {
                            LabelLoader.saveDeviceToken(activity, StringUtils2.nullToEmpty(jsonData.getString(StringDecryptor.decrypt(-171954125618107L))));
                        } else {
                            LabelLoader.saveDeviceToken(activity, imei);
                        }

                        SharedPreferences settings = activity.getSharedPreferences(StringDecryptor.decrypt(-172040024964027L), 0);
                        editor = settings.edit();
                        editor.putBoolean(StringDecryptor.decrypt(-172035729996731L), false);
                        editor.commit();

                        session.getText(AppConstants.TEXT_KEYS[0]);
                        session.getText(AppConstants.TEXT_KEYS[1]);
                        session.getText(AppConstants.TEXT_KEYS[2]);

                        // The field is parsed as a JSON array and serialized again before it is
                        // encoded and stored. A value that is not an array throws into the outer
                        // catch.
                        String L010 = jsonData.getString(StringDecryptor.decrypt(-172130219277243L));

                        JSONArray j = new JSONArray(L010);
                        String L011 = j.toString();

                        SharedPreferences settings2 = activity.getSharedPreferences(StringDecryptor.decrypt(-87746996812731L), 0);
                        SharedPreferences.Editor listEditor = settings2.edit();
                        listEditor.putString(StringDecryptor.decrypt(-87712637074363L), DialogUtils.encode(L011));
                        listEditor.commit();

                        // The agreement check runs before the login-type check. When it matches,
                        // only the agreement screen opens: the activity finishes and the method
                        // returns.
                        if (AppUtils2.agreementFlag.equalsIgnoreCase(StringDecryptor.decrypt(-172160284048315L))) {

                            String agreement = jsonData.getString(StringDecryptor.decrypt(-172254773328827L));
                            Intent intent = new Intent(activity, UserAgreementActivity.class);

                            intent.putExtra(StringDecryptor.decrypt(-172340672674747L), agreement);
                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        }

                        // A matching login type forces an MPIN change. Otherwise home opens only
                        // if the first list has items; if not, a data-empty toast is shown.
                        if (AppUtils2.loginType.equals(StringDecryptor.decrypt(-172310607903675L))) {
                            Intent intent = new Intent(activity, ForceChangeMpin.class);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            if (session.hasItems(AppConstants.LIST_KEYS[0])) {
                                IntentHolder.openHome(activity);
                            } else {
                                AppUtils.showToast(activity.getResources().getString(R.string.dataEmptyErr), activity);
                            }
                        }
                    } else if (session.getErrorStatus().length() != 0) {
                        // An unsuccessful response shows the error description when an error
                        // status is present. If not, it shows the message; if that is empty too,
                        // it shows the generic server error.
                        AppUtils.showErrorMessage(session.getErrorDescription(), activity);
                    } else if (session.getMessage().length() != 0) {
                        AppUtils.showErrorMessage(session.getMessage(), activity);
                    } else {
                        AppUtils.showServerError(activity);
                    }
                } else if (session.getMessage().length() != 0) {
                    // A session id that fails the check shows the server message, or the generic
                    // error when there is no message.
                    AppUtils.showErrorMessage(session.getMessage(), activity);
                } else {
                    AppUtils.showServerError(activity);
                }
            } else {
                // Status 96: offer to reset the registered device id
                AppConstants.saveString(ConfigKeys.sessionIdKey, session.getSessionId(), activity);
                String message = session.getMessage();
                try {
                    activity.getResources().getString(R.string.resetImei);
                    // The reset dialog gets the imei and the server message. If a string resource
                    // is missing, the method returns without showing it.
                    new ResetDeviceIdConfirmCustomDialog(activity, imei, message, AppConstants.BOOLEAN_VALUES[1], activity.getResources().getString(R.string.reset), activity.getResources().getString(R.string.Cancel)).show();
                } catch (Resources.NotFoundException e) {
                    return;
                }
            }
        } catch (Exception e2) {
            e2.getStackTrace();
            // Preferences already written before the exception stay written; only the error dialog
            // is added.
            AppUtils.showServerError(activity);
        }
    }

}
