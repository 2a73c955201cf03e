package unnamed;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The fields of one request to the bank; sent as one JSON object. */
public class RequestParams extends LinkedHashMap<String, Object> {

    public static String toJson(Map<String, ?> params) {
        return new JSONObject(params).toString();
    }

    public static String encode(Map<String, ?> params) {
        return toJson(params);
    }

    public static String serialize(Map<String, ?> params) {
        return toJson(params);
    }

    public static String toJsonString(Map<String, ?> params) {
        return toJson(params);
    }

    public static String toRequestString(Map<String, ?> params) {
        return toJson(params);
    }

    public static String toPayload(Map<String, ?> params) {
        return toJson(params);
    }

    public static String buildRequest(Map<String, ?> params) {
        return toJson(params);
    }

    public static String toQueryString(Map<String, ?> params) {
        return toJson(params);
    }

    public static String build(Map<String, ?> params) {
        return toJson(params);
    }

    /** The fields as JSON text, as the bank reads them (a parsed object prints back to what was parsed). */
    @Override
    public String toString() {
        return toJson(this);
    }
}
