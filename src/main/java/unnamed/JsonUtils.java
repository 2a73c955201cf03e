package unnamed;

import java.util.Map;

/** Turns a request's fields into the JSON text that is sent, as RequestParams.toJson does. */
public class JsonUtils {

    public static String toJson(Map<String, ?> params) {
        return RequestParams.toJson(params);
    }
}
