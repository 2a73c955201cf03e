package unnamed;

/** The bank's answer read without a screen (ServerResponse), under the name the fingerprint screen uses. */
public class BasicResponse extends ServerResponse {

    public BasicResponse(String response) {
        super(response);
    }
}
