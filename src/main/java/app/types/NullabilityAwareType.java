/*
 * Kotlin reflection simple type that wraps another SimpleType and overrides only its nullability:
 * marked 0 reports not nullable, and any other value reports nullable.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class NullabilityAwareType extends DelegatingSimpleTypeImpl {
    public final int marked;

    public NullabilityAwareType(SimpleType simpleType, int i) {
        super(simpleType);
        this.marked = i;
    }

    @Override // kotlin.reflect.jvm.internal.impl.types.SimpleType
    public final boolean isMarkedNullable() {
        switch (this.marked) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override // kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
    public final DelegatingSimpleType replaceDelegate(SimpleType simpleType) {
        // The new wrapper keeps the nullability but normalizes marked, so marked 5 becomes 1
        // around the replacement delegate.
        switch (this.marked) {
            case 0:
                return new NullabilityAwareType(simpleType, 0);
            default:
                return new NullabilityAwareType(simpleType, 1);
        }
    }
}
