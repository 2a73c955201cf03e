package unnamed;

import android.app.Activity;

/** ResponseParser under the name that some screens read their answers with. */
public class TransferResponse extends ResponseParser {

    public TransferResponse(String response, Activity activity) {
        super(response, activity);
    }
}
