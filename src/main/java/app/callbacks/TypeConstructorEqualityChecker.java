/*
 * Compares two TypeConstructor values for KotlinTypeChecker. A null argument is rejected with an
 * IllegalArgumentException; otherwise the check delegates to the first argument's equals.
 */
package app.callbacks;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

public final class TypeConstructorEqualityChecker implements KotlinTypeChecker.TypeConstructorEquality {
    /**
     * Index 1 names parameter 'b' and any other index names 'a'; for example,
     * reportNullArgument(1) throws with a message naming 'b' and OverridingUtil$1.equals.
     */
    public static void reportNullArgument(int i) {
        Object[] objArr = new Object[3];
        if (i != 1) {
            objArr[0] = "a";
        } else {
            objArr[0] = "b";
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1";
        objArr[2] = "equals";
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        throw new IllegalArgumentException(format);
    }

    @Override
    public final boolean equals(TypeConstructor a, TypeConstructor b) {
        if (a == null) {
            reportNullArgument(0);
            // reportNullArgument always throws, so this throw is never reached.
            throw null;
        } else if (b != null) {
            return a.equals(b);
        } else {
            reportNullArgument(1);
            throw null;
        }
    }
}
