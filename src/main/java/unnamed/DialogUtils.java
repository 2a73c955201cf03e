package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class DialogUtils {
    public static final String prefsName = "fib_prefs";
    public static final String PREFS_NAME = prefsName;
    public static String tagDefault = "dialog";
    public static final String[] values = {"FIB", "MOBILE"};

    public static String encode(String value) {
        return Base64.encodeToString(StringUtils2.orEmpty(value).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
