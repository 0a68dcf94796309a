/*
 * Checks FieldDescriptor's value semantics. Equality depends on both the name and the properties,
 * the hash combines both, and toString prints only the property values.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Collections;

import org.junit.Test;

public class FieldDescriptorTest {

    @Test
    public void equalityCoversNameAndProperties() {
        // of(name) builds the same descriptor as the constructor with an empty property map.
        assertEquals(FieldDescriptor.of("id"), new FieldDescriptor("id", Collections.emptyMap()));
        assertNotEquals(FieldDescriptor.of("id"), new FieldDescriptor("id", Collections.singletonMap("k", 1)));
        assertNotEquals(FieldDescriptor.of("id"), FieldDescriptor.of("name"));
    }

    @Test
    public void hashCombinesNameAndProperties() {
        // Matches 31 times "id".hashCode() (3355) plus the empty map's hash of 0, which gives
        // 104005.
        assertEquals(104005, FieldDescriptor.of("id").hashCode());
    }

    @Test
    public void toStringPrintsPropertyValuesOnly() {
        FieldDescriptor descriptor = new FieldDescriptor("id", Collections.singletonMap("tag", 7));
        // The property key "tag" does not appear in the output, only its value 7.
        assertEquals("FieldDescriptor{name=id, properties=[7]}", descriptor.toString());
    }
}
