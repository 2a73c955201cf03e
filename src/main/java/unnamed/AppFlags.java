package unnamed;

public class AppFlags {
    public static boolean enabled = true;
    public static boolean debug = false;
    public static boolean flagEnabled = true;
}
