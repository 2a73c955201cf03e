package unnamed;

import android.util.Base64;

/** Decodes the constants that the native library hands to DefaultBaseActivity. */
public class Tracer {

    /** The native values are Base64. */
    public static byte[] decode(String value) {
        return Base64.decode(value, Base64.DEFAULT);
    }

    /** Resolved values are kept reversed by the native library. */
    public static String resolve(String value) {
        return new StringBuilder(value).reverse().toString();
    }

    public static String transform(String value) {
        return value.trim();
    }
}
