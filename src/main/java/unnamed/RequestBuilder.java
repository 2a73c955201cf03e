package unnamed;

import android.app.Activity;

import java.util.Map;

/** Starts a request with the fields that every request to the bank carries. */
public class RequestBuilder {

    public static final String SERVICE = "service";
    public static final String SESSION = "sessionId";
    public static final String DEVICE = "deviceId";
    public static final String LANGUAGE = "language";

    /** The request's fields; callers hold them as a RequestParams or as a plain map. */
    @SuppressWarnings("unchecked")
    public <M extends Map<String, ?>> M build(String service, Activity activity) {
        RequestParams params = new RequestParams();
        params.put(SERVICE, service);
        params.put(SESSION, AppUtils.readStringPref(ConfigKeys.sessionIdKey, activity));
        params.put(DEVICE, AppUtils.readStringPref(ConfigKeys.resourceIdKey, activity));
        params.put(LANGUAGE, AppUtils.readStringPref(AppConstants.langKey, activity));
        return (M) params;
    }

    public <M extends Map<String, ?>> M buildParams(String service, Activity activity) {
        return build(service, activity);
    }

    public <M extends Map<String, ?>> M createRequest(String service, Activity activity) {
        return build(service, activity);
    }

    public <M extends Map<String, ?>> M create(String service, Activity activity) {
        return build(service, activity);
    }

    public <M extends Map<String, ?>> M buildRequest(String service, Activity activity) {
        return build(service, activity);
    }

    public <M extends Map<String, ?>> M XMLPayload(String service, Activity activity) {
        return build(service, activity);
    }
}
