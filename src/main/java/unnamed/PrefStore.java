package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preference file, opened under its name. */
public class PrefStore {

    public final SharedPreferences prefs;
    public final String key;

    public static class StoreException extends Exception {
        public StoreException(String message) {
            super(message);
        }
    }

    public PrefStore(Context context, String name, String key, boolean secure) throws StoreException {
        if (context == null) {
            throw new StoreException("no context for " + name);
        }
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.key = key;
    }

    public boolean getBoolean(String name) {
        return prefs.getBoolean(name, false);
    }

    public String getString(String name) {
        return prefs.getString(name, "");
    }

    public void putString(String name, String value) {
        prefs.edit().putString(name, value).commit();
    }

    public void putBoolean(String name, boolean value) {
        prefs.edit().putBoolean(name, value).commit();
    }
}
