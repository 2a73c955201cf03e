package unnamed;

import com.mellenex.fib.application.GlobalClass;

/**
 * Starts a request from the screen in front (GlobalClass.currentActivity), with the common fields of
 * RequestBuilder and one more value that the wallet's requests carry ("value").
 */
public class RequestBuilder2 {

    public static final String VALUE = "value";

    public RequestParams build(String service, String value) {
        RequestParams params = new RequestBuilder().build(service, GlobalClass.currentActivity);
        params.put(VALUE, value);
        return params;
    }

    public RequestParams buildRequest(String service, String value) {
        return build(service, value);
    }

    public RequestParams buildServiceRequest(String service, String value) {
        return build(service, value);
    }

    public RequestParams buildPublicKeyRequest(String service, String value) {
        return build(service, value);
    }

    public RequestParams buildListRequest(String service, String value) {
        return build(service, value);
    }
}
