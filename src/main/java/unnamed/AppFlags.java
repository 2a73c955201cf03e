package unnamed;

public class AppFlags {
    public static boolean enabled = true;
}
