package unnamed;

/** A list of locations. */
public class LocLDList extends ItemList {
}
