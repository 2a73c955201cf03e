package unnamed;

import java.util.Collections;
import java.util.Map;

/** The one empty, read-only map that the map helpers give for no entries (Kotlin's EmptyMap). */
public class EmptyMaps {
    public static final Map INSTANCE = Collections.emptyMap();
}
