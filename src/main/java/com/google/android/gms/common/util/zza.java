/*
 * Set that stores each element as both key and value of an android.support.v4.f.a map, so
 * membership, removal, size and iteration go through that map's keys. addAll has a direct path
 * when the other collection is also this type; any other collection goes through AbstractSet's
 * addAll, which calls add once per element.
 */
package com.google.android.gms.common.util;

import android.support.v4.f.a;
import android.support.v4.f.l;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

@Deprecated
public final class zza<E> extends AbstractSet<E> {

    private final a<E, E> map;

    public zza() {
        map = new a<E, E>();
    }

    public zza(int size) {
        map = new a<E, E>(size);
    }

    @Override
    public final boolean add(E object) {
        // Checking first leaves an existing entry untouched and lets the result report whether the
        // set changed.
        if (map.containsKey(object)) {
            return false;
        }
        map.put(object, object);
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        if (!(collection instanceof zza<?>)) {
            return super.addAll(collection);
        }

        zza<? extends E> that = (zza<? extends E>) collection;
        int count = this.size();
        l<E, E> thisMap = this.map;
        l<E, E> thatMap =
                (l<E, E>) that.map;
        int thatSize = thatMap.h;

        // Both branches first call a(h + thatSize) on this map; when this map's h is 0, thatSize
        // entries of f and twice as many of g are copied across, otherwise each b(i), c(i) pair is
        // put one at a time.
        thisMap.a(thisMap.h + thatSize);
        if (thisMap.h == 0) {
            if (thatSize > 0) {
                System.arraycopy(thatMap.f, 0, thisMap.f, 0, thatSize);
                System.arraycopy(thatMap.g, 0, thisMap.g, 0, thatSize << 1);
                thisMap.h = thatSize;
            }
        } else {
            for (int i = 0; i < thatSize; i++) {
                thisMap.put(thatMap.b(i), thatMap.c(i));
            }
        }
        // Compares size before and after, so adding only existing elements returns false.
        return size() > count;
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return map.containsKey(object);
    }

    @Override
    public final Iterator<E> iterator() {
        return map.keySet().iterator();
    }

    @Override
    public final boolean remove(Object object) {
        if (!map.containsKey(object)) {
            return false;
        }
        map.remove(object);
        return true;
    }

    @Override
    public final int size() {
        return map.size();
    }

}
