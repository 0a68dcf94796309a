/*
 * Checks that StringMap.EMPTY's map refuses new entries, and that StringMap equality and toString
 * follow the wrapped map's contents.
 */
package app.status;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class StringMapTest {

    @Test(expected = UnsupportedOperationException.class)
    public void emptyInstanceRejectsEntries() {
        StringMap.EMPTY.map.put("k", "v");
    }

    @Test
    public void equalityFollowsTheMap() {
        HashMap<String, String> map = new HashMap<>();
        // An empty HashMap equals EMPTY's read-only map because map equality compares entries
        // only.
        assertEquals(StringMap.EMPTY, new StringMap(map));
        map.put("k", "v");
        assertEquals("{k=v}", new StringMap(map).toString());
    }
}
