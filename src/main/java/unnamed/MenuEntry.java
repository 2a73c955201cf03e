package unnamed;

import java.util.Map;

/** A location: a branch, an ATM or an agent. */
public class MenuEntry {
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

    private static String text(Map<String, Object> json, String key) {
        Object value = json.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
