package unnamed;

/** The bank's answer read without a screen: the same fields as ResponseParser. */
public class ServerResponse extends ResponseParser {

    public ServerResponse(String response) {
        super(response, null);
    }
}
