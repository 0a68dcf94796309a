/*
 * Checks that PrimitiveTypeNameProvider gives the array type name, kotlin.IntArray, for kind 0,
 * and the plain name, kotlin.Int, for another kind such as 3.
 */
package builtins;

import static org.junit.Assert.assertEquals;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import org.junit.Test;

public class PrimitiveTypeNameProviderTest {

    @Test
    public void kindZeroNamesTheArrayTypeAndOthersThePlainType() {
        assertEquals("kotlin.IntArray", new PrimitiveTypeNameProvider(PrimitiveType.INT, 0).invoke().toString());
        assertEquals("kotlin.Int", new PrimitiveTypeNameProvider(PrimitiveType.INT, 3).invoke().toString());
    }
}
