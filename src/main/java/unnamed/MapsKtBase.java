package unnamed;

import java.util.Collections;
import java.util.Map;

/** The map helpers that MapUtils builds on (Kotlin's MapsKt base). */
public class MapsKtBase {

    /** The capacity of a hash map that holds this many entries without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** A read-only map of the one entry of this map. */
    public static <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> map) {
        Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
        Map<K, V> single = Collections.singletonMap(entry.getKey(), entry.getValue());
        Checks.checkNotNullExpressionValue(single, "singletonMap(key, value)");
        return single;
    }
}
