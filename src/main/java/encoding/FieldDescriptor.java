/*
 * Immutable pairing of a name with a properties map that serves as a value key: equality and
 * hashing both use the two parts, so two descriptors match only when the names are equal and the
 * maps are equal.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        // Uses the JDK's shared empty map, so two descriptors built by of with equal names are
        // equal and hash alike.
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor that = (FieldDescriptor) o;

        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    public final int hashCode() {
        // Example: a name hashing to h with an empty map (hash 0) gives 31 * h.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        // Prints only the map's values, not its keys.
        return "FieldDescriptor{" + "name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
