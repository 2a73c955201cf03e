package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Parses JSON text into the app's types: an array into an ItemList, an object into a map. */
public class JsonParser {

    public Object parse(String text) throws JSONException {
        String trimmed = StringUtils2.normalize(text);
        return convert(trimmed.startsWith("[") ? new JSONArray(trimmed) : new JSONObject(trimmed));
    }

    public static Object convert(Object value) {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ItemList list = new ItemList();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.opt(i)));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new RequestParams();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.opt(key)));
            }
            return map;
        }
        return value;
    }
}
