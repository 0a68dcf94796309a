/*
 * Immutable Keyed value that pairs a name with an int index in public fields.
 */
package app.keys;

public final class StringIntKey implements Keyed {
    public final String name;
    public final int index;

    public StringIntKey(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
