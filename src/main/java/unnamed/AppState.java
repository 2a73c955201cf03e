package unnamed;

/** The app's flags (AppFlags), under the name the fingerprint screens use. */
public class AppState extends AppFlags {

    public static boolean initialized = enabled;
}
