/*
 * Checks that HashCachedArrayMap's hashCode matches a HashMap holding the same entries after each
 * put, value change and removal, and that the hash is 0 once the map is cleared.
 */
package io.streams;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class HashCachedArrayMapTest {

    @Test
    public void everyChangeRecomputesTheHash() {
        HashCachedArrayMap map = new HashCachedArrayMap(4);
        // HashMap follows the Map hash contract, so it serves as the reference value after every
        // change.
        Map<String, Integer> plain = new HashMap<>();
        map.put("a", 1);
        plain.put("a", 1);
        assertEquals(plain.hashCode(), map.hashCode());

        map.put("b", 2);
        plain.put("b", 2);
        assertEquals(plain.hashCode(), map.hashCode());

        // Changing a value through its index must also update the hash.
        map.setValueAt(map.indexOfKey("b"), 5);
        plain.put("b", 5);
        assertEquals(plain.hashCode(), map.hashCode());

        map.removeAt(map.indexOfKey("a"));
        plain.remove("a");
        assertEquals(plain.hashCode(), map.hashCode());

        map.clear();
        // An empty map's hash under the Map contract is 0.
        assertEquals(0, map.hashCode());
    }
}
