package unnamed;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the bank's answer, a JSON object. Each getter reads the field of its own name
 * (getStatusCode() reads "statusCode"): the bank answers each service with the fields that its
 * screen reads. "data" is an object of named values: lists, flags and texts.
 */
public class ResponseParser {

    public final JSONObject json;
    public final Map<String, Object> data = new HashMap<>();
    public final Activity activity;

    public ResponseParser(String response, Activity activity) {
        this.activity = activity;
        JSONObject parsed;
        try {
            parsed = new JSONObject(response);
        } catch (Exception e) {
            parsed = new JSONObject();
        }
        json = parsed;
        JSONObject fields = json.optJSONObject("data");
        if (fields != null) {
            data.putAll((Map<String, Object>) JsonParser.convert(fields));
        }
    }

    public String field(String name) {
        return json.optString(name, "");
    }

    /** The answer is read when the parser is made: gives the parser back, for the screens that call it. */
    public ResponseParser parse() {
        return this;
    }

    public String getStatus() {
        return field("status");
    }

    public String getStatusCode() {
        return field("statusCode");
    }

    public String getErrorCode() {
        return field("errorCode");
    }

    public String getCode() {
        return field("code");
    }

    public String getDetail() {
        return field("detail");
    }

    public String getCategory() {
        return field("category");
    }

    public String getMessage() {
        return field("message");
    }

    public String getBody() {
        return field("body");
    }

    public String getErrorStatus() {
        return field("errorStatus");
    }

    public String getErrorDescription() {
        return field("errorDescription");
    }

    public String getSessionId() {
        return field("sessionId");
    }

    public boolean isSuccess() {
        return "00".equals(getStatus());
    }

    public String getLoginFlag() {
        return getString(AppConstants.KEY_LOGIN_FLAG);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(data.get(key));
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** A text of the data, as the app stores texts: Base64-encoded. */
    public String getText(String key) {
        return DialogUtils.encode(getString(key));
    }

    /** A list of the data; empty where the answer has none. */
    public ItemList getList(String key) {
        Object value = data.get(key);
        return value instanceof ItemList ? (ItemList) value : new ItemList();
    }

    public boolean hasItems(String key) {
        return !getList(key).isEmpty();
    }

    /** The text of a Base64-encoded value of the data. */
    public String decode(Object value) {
        return StringUtils2.decode(String.valueOf(value));
    }

    /** Keeps the whole data of the answer, Base64-encoded, for the screens that read it later. */
    public void saveData(Activity activity) {
        AppConstants.saveString("loginData", DialogUtils.encode(json.optString("data")), activity);
    }

    public String getData() {
        return field("data");
    }

    public String getDescription() {
        return field("description");
    }

    public String getResponseCode() {
        return field("responseCode");
    }

    public String getResultCode() {
        return field("resultCode");
    }

    public String getErrorMessage() {
        return field("errorMessage");
    }

    public String getAlertMessage() {
        return field("alertMessage");
    }

    public String getSubCode() {
        return field("subCode");
    }

    public String getError() {
        return field("error");
    }

    /** A value of the data, as text. */
    public String readField(String key) {
        return getString(key);
    }

    /** Keeps a value of the data in the preferences, for the screen that opens next. */
    public void addParam(String key) {
        AppConstants.saveString(key, getString(key), activity != null ? activity : com.mellenex.fib.application.GlobalClass.currentActivity);
    }

    public String getDataString(String key) {
        return getString(key);
    }

    public String getResponseMessage() {
        return field("responseMessage");
    }

    public String getResult() {
        return field("result");
    }

    public String getContent() {
        return field("content");
    }

    public String getSecondaryCode() {
        return field("secondaryCode");
    }

    public String getStatusText() {
        return field("statusText");
    }

    public String getType() {
        return field("type");
    }

    public String getReportMessage() {
        return field("reportMessage");
    }

    public String getResponse() {
        return field("response");
    }

    public String getPayload() {
        return field("payload");
    }

    public String getResponseData() {
        return field("responseData");
    }

    public String getStatusMessage() {
        return field("statusMessage");
    }

    public String getActionCode() {
        return field("actionCode");
    }

    public String getErrors() {
        return field("errors");
    }

    public String getDetails() {
        return field("details");
    }

    public String getResponseType() {
        return field("responseType");
    }
}
