package unnamed;

import java.util.ArrayList;

/** A list of the items that a response or a stored setting carries. */
public class ItemList extends ArrayList<Object> {
}
