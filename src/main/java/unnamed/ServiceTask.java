package unnamed;

/** Sends one request to the bank (HttpRequestTask), under the name the fingerprint screens use. */
public class ServiceTask extends HttpRequestTask {
}
