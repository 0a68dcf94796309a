/*
 * Checks the value semantics of GateKeeper: equality on both key and default, a hash built from
 * the two, and a toString that shows both.
 */
package app.gatekeeper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class GateKeeperTest {

    @Test
    fun equalOnlyWhenKeyAndDefaultMatch() {
        assertEquals(GateKeeper("promo", true), GateKeeper("promo", true))
        assertNotEquals(GateKeeper("promo", true), GateKeeper("promo", false))
        assertNotEquals(GateKeeper("promo", true), GateKeeper("other", true))
    }

    @Test
    fun hashAddsOneForTrueDefault() {
        // The key's hash is multiplied by 31, plus 1 when the default is true. For example, a key
        // hash of 100 gives 3101 for true and 3100 for false.
        assertEquals("promo".hashCode() * 31 + 1, GateKeeper("promo", true).hashCode())
        assertEquals("promo".hashCode() * 31, GateKeeper("promo", false).hashCode())
    }

    @Test
    fun toStringNamesKeyAndValue() {
        // toString prints the key as name and the default as value.
        assertEquals("GateKeeper(name=promo, value=false)", GateKeeper("promo", false).toString())
    }
}
