/*
 * An ArrayMap that remembers its hashCode in cachedHash. Each overridden mutator (clear, put,
 * putAll, removeAt, setValueAt) resets the cache to zero, and the next hashCode call then
 * recomputes it from the entries. Zero also means "not computed", so a map whose real hash is 0 is
 * recomputed on every call.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashArrayMap<K, V> extends ArrayMap<K, V> {
    /**
     * Zero marks the hash as not yet computed; any other value is returned as is until the next
     * reset.
     */
    public int cachedHash;

    @Override // androidx.collection.SimpleArrayMap
    public void clear() {
        // The cache is reset before delegating to the superclass, so a later hashCode call cannot
        // return the hash of the old entries.
        this.cachedHash=0;
        super.clear();
    }

    @Override // androidx.collection.SimpleArrayMap
    public int hashCode() {
        if (this.cachedHash==0) {
            this.cachedHash=super.hashCode();
        }
        return this.cachedHash;
    }

    @Override // androidx.collection.ArrayMap, androidx.collection.SimpleArrayMap
    public V put(K k, V v) {
        this.cachedHash=0;
        return super.put(k, v);
    }

    @Override // androidx.collection.SimpleArrayMap
    public void putAll(SimpleArrayMap<? extends K, ? extends V> simpleArrayMap) {
        this.cachedHash=0;
        super.putAll(simpleArrayMap);
    }

    @Override // androidx.collection.SimpleArrayMap
    public V removeAt(int i) {
        this.cachedHash=0;
        return super.removeAt(i);
    }

    @Override // androidx.collection.SimpleArrayMap
    public V setValueAt(int i, V v) {
        this.cachedHash=0;
        return super.setValueAt(i, v);
    }
}
