package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A location: a branch, an ATM or an agent. */
public class BankLocation {
    public String name;
    public String address;
    public String latitude;
    public String longitude;
    /** BRANCH, ATM or AGENT (AppConstants.LOCATION_TYPES); null where the filter leaves the location out. */
    public String type;

    /**
     * Reads a location of the bank's list (name, address, latitude, longitude, type). The type is kept only where
     * the filter admits it: a filter of AppConstants.LOCATION_FILTERS[3..8] names the types it shows, the others
     * show every location.
     */
    public void fromJson(Map<String, Object> json, String filter) {
        name = text(json, "name");
        address = text(json, "address");
        latitude = text(json, "latitude");
        longitude = text(json, "longitude");
        String kind = text(json, "type");
        boolean narrowed = false;
        for (int i = 3; i <= 8; i++) {
            narrowed |= AppConstants.LOCATION_FILTERS[i].equalsIgnoreCase(filter);
        }
        type = !narrowed || (!kind.isEmpty() && filter.toUpperCase().contains(kind.toUpperCase())) ? kind : null;
    }

    /** The locations of the bank's list (the text of a JSON array of locations) that the filter admits. */
    public static List<BankLocation> readAll(String json, String filter) {
        List<BankLocation> found = new ArrayList<>();
        try {
            for (Object item : (ItemList) new JsonParser().parse(json)) {
                BankLocation location = new BankLocation();
                location.fromJson((Map<String, Object>) item, filter);
                if (location.type != null) {
                    found.add(location);
                }
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
        return found;
    }

    private static String text(Map<String, Object> json, String key) {
        Object value = json.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
