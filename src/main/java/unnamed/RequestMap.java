package unnamed;

/** The fields of one request to the bank (RequestParams), under the name the fingerprint screens use. */
public class RequestMap extends RequestParams {
}
