package unnamed;

/** A location: a branch or an ATM. */
public class MenuEntry {
    public String name;
    public String address;
    public String latitude;
    public String longitude;
}
