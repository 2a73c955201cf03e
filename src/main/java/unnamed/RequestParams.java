package unnamed;

import org.json.JSONObject;

import java.util.LinkedHashMap;

/** The fields of one request to the bank; sent as one JSON object. */
public class RequestParams extends LinkedHashMap<String, Object> {

    public static String toJson(RequestParams params) {
        return new JSONObject(params).toString();
    }

    public static String encode(RequestParams params) {
        return toJson(params);
    }

    public static String serialize(RequestParams params) {
        return toJson(params);
    }

    public static String toJsonString(RequestParams params) {
        return toJson(params);
    }

    public static String toRequestString(RequestParams params) {
        return toJson(params);
    }

    public static String toPayload(RequestParams params) {
        return toJson(params);
    }

    public static String buildRequest(RequestParams params) {
        return toJson(params);
    }

    public static String toQueryString(RequestParams params) {
        return toJson(params);
    }

    public static String build(RequestParams params) {
        return toJson(params);
    }
}
