/*
 * Builds and fills maps from KeyValuePair sequences, returning the smallest form that fits. No
 * entries give the shared EmptyMaps instance, one entry gives a singleton map, and more entries
 * give an insertion-ordered LinkedHashMap. putPairs and putPairsArray add the pairs in order, so a
 * later pair with a duplicate key overwrites the earlier value.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapUtils extends MapsKtBase {
    public static final <K, V> void putPairs(Map<? super K, ? super V> targetMap, Iterable<? extends KeyValuePair<? extends K, ? extends V>> inputPairs) {
        Checks.checkNotNullParameter(targetMap, "<this>");
        Checks.checkNotNullParameter(inputPairs, "pairs");
        for (KeyValuePair<? extends K, ? extends V> pair : inputPairs) {
            targetMap.put(pair.first, pair.second);
        }
    }

    public static final <K, V> void putPairsArray(Map<? super K, ? super V> targetMap, KeyValuePair<? extends K, ? extends V>[] pairs) {
        Checks.checkNotNullParameter(targetMap, "<this>");
        Checks.checkNotNullParameter(pairs, "pairs");
        for (KeyValuePair<? extends K, ? extends V> pair : pairs) {
            targetMap.put(pair.first, pair.second);
        }
    }

    /**
     * For a Collection the size is known up front. Size 0 gives EmptyMaps. Size 1 gives a
     * singletonMap of the first pair, taken with get(0) for a List and the iterator otherwise.
     * Larger sizes give a LinkedHashMap presized with mapCapacity. The choice is made from the
     * pair count, not the key count, so two pairs with the same key still give a LinkedHashMap
     * with one entry.
     */
    public static final <K, V> Map<K, V> toMapFromPairs(Iterable<? extends KeyValuePair<? extends K, ? extends V>> generateMapFrom) {
        Map<K, V> resultMap;
        Checks.checkNotNullParameter(generateMapFrom, "<this>");
        if (generateMapFrom instanceof Collection) {
            Collection<?> generationList = (Collection<?>) generateMapFrom;
            int size = generationList.size();
            if (size != 0) {
                if (size != 1) {
                    resultMap = new LinkedHashMap<>(MapsKtBase.mapCapacity(generationList.size()));
                    putPairs(resultMap, generateMapFrom);
                } else {
                    KeyValuePair<? extends K, ? extends V> pair = generateMapFrom instanceof List
                            ? ((List<? extends KeyValuePair<? extends K, ? extends V>>) generateMapFrom).get(0)
                            : generateMapFrom.iterator().next();
                    Checks.checkNotNullParameter(pair, "pair");
                    // Collections.singletonMap is immutable, so callers cannot rely on being able
                    // to modify the result.
                    Map<K, V> resultMap2 = Collections.singletonMap(pair.first, pair.second);
                    Checks.checkNotNullExpressionValue(resultMap2, "singletonMap(pair.first, pair.second)");
                    resultMap = resultMap2;
                }
            } else {
                resultMap = EmptyMaps.INSTANCE;
            }
            return resultMap;
        }
        // Other iterables are first drained into a LinkedHashMap and then shrunk by the final
        // entry count. For example, the pairs ("a",1) then ("a",2) leave one entry, which becomes
        // a singleton map of "a" to 2.
        resultMap = new LinkedHashMap<>();
        putPairs(resultMap, generateMapFrom);
        int size2 = resultMap.size();
        if (size2 != 0 && size2 != 1) {
            return resultMap;
        }
        if (size2 == 0) {
            resultMap = EmptyMaps.INSTANCE;
        } else if (size2 == 1) {
            resultMap = MapsKtBase.toSingletonMap(resultMap);
        }
        return resultMap;
    }

    /**
     * Uses the same sizing rule based on the map's size. Two or more entries are copied into a new
     * LinkedHashMap that keeps the source's iteration order.
     */
    public static final <K, V> Map<K, V> copyMap(Map<? extends K, ? extends V> originalMap) {
        Checks.checkNotNullParameter(originalMap, "<this>");
        int size = originalMap.size();
        return size != 0 ? size != 1 ? new LinkedHashMap<>(originalMap) : MapsKtBase.toSingletonMap(originalMap) : EmptyMaps.INSTANCE;
    }

    public MapUtils() {
        super();
    }
}
