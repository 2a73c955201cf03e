package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/** A list of the items (JSON objects as maps, or plain values) that a response or a stored setting carries. */
public class ItemList extends ArrayList<Object> {

    public static String toJson(ItemList list) {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(item instanceof Map ? new JSONObject((Map<?, ?>) item) : item);
        }
        return array.toString();
    }

    /** The list as it is stored: Base64 of its JSON. */
    public static String serialize(ItemList list) {
        return DialogUtils.encode(toJson(list));
    }
}
