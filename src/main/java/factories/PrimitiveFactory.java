package factories;

/**
 * A key type's factory of one primitive class; kind selects the primitive it builds.
 */
public final class PrimitiveFactory {
    public final Class primitiveClass;
    public final int kind;

    public PrimitiveFactory(Class primitiveClass, int kind) {
        this.primitiveClass = primitiveClass;
        this.kind = kind;
    }
}
