/*
 * Checks zza as a set. Items keep their insertion order when iterated, null is allowed as an item,
 * add refuses duplicates and addAll skips them, and a removal leaves the other items in order.
 * items copies the iteration order into a list, and of builds a set through single adds.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The array set zza. */
public class ZzaTest {

    private static List<String> items(zza<String> set) {
        return new ArrayList<String>(set);
    }

    private static zza<String> of(String... items) {
        zza<String> set = new zza<String>();
        for (String item : items) {
            set.add(item);
        }
        return set;
    }

    @Test
    public void addContainsRemoveAndIterate() {
        // The starting capacity is 2, so the third add has to grow the set.
        zza<String> set = new zza<String>(2);
        assertTrue(set.add("a"));
        assertTrue(set.add("b"));
        assertTrue(set.add(null));
        assertFalse(set.add("a"));
        assertEquals(3, set.size());
        // Iteration follows insertion order, with null included.
        assertEquals(Arrays.asList("a", "b", null), items(set));
        assertTrue(set.contains(null));
        assertFalse(set.contains("c"));

        assertTrue(set.remove("a"));
        assertFalse(set.remove("a"));
        assertFalse(set.contains("a"));
        assertEquals(Arrays.asList("b", null), items(set));
        set.clear();
        assertEquals(0, set.size());
        // A cleared set takes items again.
        assertTrue(set.add("b"));
    }

    @Test
    public void addAllFromAnotherSetIntoAnEmptyOneCopiesAWorkingSet() {
        // An empty target takes the copy path of addAll. The later contains, add and remove check
        // that the copied set still works.
        zza<String> set = new zza<String>();
        assertTrue(set.addAll(of("a", "b", "c")));
        assertEquals(Arrays.asList("a", "b", "c"), items(set));
        assertTrue(set.contains("c"));
        assertFalse(set.add("b"));
        assertTrue(set.remove("a"));
        assertTrue(set.add("d"));
        assertEquals(Arrays.asList("b", "c", "d"), items(set));
        // Adding an empty set adds nothing, so the result is false.
        assertFalse(new zza<String>().addAll(new zza<String>()));
    }

    @Test
    public void addAllIntoANonEmptySetAddsOnlyNewItems() {
        zza<String> set = of("a", "b");
        assertTrue(set.addAll(of("b", "c")));
        assertEquals(Arrays.asList("a", "b", "c"), items(set));
        assertFalse(set.addAll(of("a", "c")));

        // A plain list with a repeated item adds that item only once.
        assertTrue(set.addAll(Arrays.asList("c", "d", "d")));
        assertEquals(Arrays.asList("a", "b", "c", "d"), items(set));
        assertFalse(set.addAll(Arrays.asList("a")));
    }
}
