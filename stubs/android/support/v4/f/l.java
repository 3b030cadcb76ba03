/* Replaces the support library's array map under the name that zza calls; the served library keeps these fields under other names. */
package android.support.v4.f;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * A map kept in arrays: f holds the key hashes, g the keys and values interleaved (two slots an
 * entry), h the size. Lookups scan f, so arrays copied in raw stay a valid map.
 */
public class l<K, V> extends AbstractMap<K, V> {

    public int[] f = new int[0];
    public Object[] g = new Object[0];
    public int h;

    public l() {
    }

    public l(int capacity) {
        a(capacity);
    }

    /** Makes room for the given number of entries. */
    public void a(int capacity) {
        if (f.length < capacity) {
            int[] hashes = new int[capacity];
            Object[] slots = new Object[capacity << 1];
            System.arraycopy(f, 0, hashes, 0, h);
            System.arraycopy(g, 0, slots, 0, h << 1);
            f = hashes;
            g = slots;
        }
    }

    @SuppressWarnings("unchecked")
    public K b(int index) {
        return (K) g[index << 1];
    }

    @SuppressWarnings("unchecked")
    public V c(int index) {
        return (V) g[(index << 1) + 1];
    }

    /**
     * Scans the entries one by one in insertion order. The support library's SimpleArrayMap
     * instead keeps the hash array sorted and binary-searches it, so entries here also iterate in
     * insertion order rather than by hash.
     */
    private int indexOf(Object key) {
        int hash = Objects.hashCode(key);
        for (int index = 0; index < h; index++) {
            if (f[index] == hash && Objects.equals(key, g[index << 1])) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public V put(K key, V value) {
        int index = indexOf(key);
        if (index >= 0) {
            V old = c(index);
            g[(index << 1) + 1] = value;
            return old;
        }
        if (h == f.length) {
            a(Math.max(4, h * 2));
        }
        f[h] = Objects.hashCode(key);
        g[h << 1] = key;
        g[(h << 1) + 1] = value;
        h++;
        return null;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public V remove(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return null;
        }
        V old = c(index);
        h--;
        System.arraycopy(f, index + 1, f, index, h - index);
        System.arraycopy(g, (index + 1) << 1, g, index << 1, (h - index) << 1);
        g[h << 1] = null;
        g[(h << 1) + 1] = null;
        return old;
    }

    @Override
    public void clear() {
        f = new int[0];
        g = new Object[0];
        h = 0;
    }

    @Override
    public int size() {
        return h;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public int size() {
                return h;
            }

            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new Iterator<Map.Entry<K, V>>() {
                    private int next;

                    @Override
                    public boolean hasNext() {
                        return next < h;
                    }

                    @Override
                    public Map.Entry<K, V> next() {
                        if (next >= h) {
                            throw new NoSuchElementException();
                        }
                        int index = next++;
                        // The entries are immutable and this iterator has no remove. The support
                        // library's entry set allows setValue on its entries and removal through
                        // its iterator.
                        return new AbstractMap.SimpleImmutableEntry<K, V>(b(index), c(index));
                    }
                };
            }
        };
    }
}
