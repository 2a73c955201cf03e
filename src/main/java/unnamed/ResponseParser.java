package unnamed;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the bank's answer: a JSON object with "status" (two digits, "00" for success),
 * "message", "sessionId" and "data", an object of named values. Screens read the status and
 * the message under several names.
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
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, fields.opt(key));
            }
        }
    }

    public String getStatus() {
        return json.optString("status", "");
    }

    public String getStatusCode() {
        return getStatus();
    }

    public String getErrorCode() {
        return getStatus();
    }

    public String getCode() {
        return getStatus();
    }

    public String getDetail() {
        return getStatus();
    }

    public String getMessage() {
        return json.optString("message", "");
    }

    public String getBody() {
        return getMessage();
    }

    public boolean isSuccess() {
        return "00".equals(getStatus());
    }

    public String getSessionId() {
        return json.optString("sessionId", "");
    }
}
