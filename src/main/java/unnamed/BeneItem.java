package unnamed;

/** One tile of a list of billers: its name and value. */
public class BeneItem {
    public String name;
    public String value;
}
