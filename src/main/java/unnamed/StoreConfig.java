package unnamed;

public class StoreConfig {
    public static String prefAlias = "fibStore";
    public static String activeKey = "fibKey";
}
