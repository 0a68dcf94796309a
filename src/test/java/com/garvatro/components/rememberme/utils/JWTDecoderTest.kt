/*
 * Checks that JWTDecoder reads the sub and exp claims from a token's payload segment and throws on
 * a token of the wrong shape.
 */
package com.garvatro.components.rememberme.utils

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JWTDecoderTest {

    /**
     * Builds header.payload.signature with unpadded URL-safe Base64; the third segment is fixed
     * text.
     */
    private fun token(payload: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            enc.encodeToString(payload.toByteArray()) + ".sig"
    }

    @Test
    fun readsSubjectAndExpiryInMillis() {
        val jwt = token("{\"sub\":\"cus_1\",\"exp\":1700000000}")
        assertEquals("cus_1", JWTDecoder().getSub(jwt))
        // exp is in seconds: 1700000000 × 1000 gives the asserted 1_700_000_000_000 ms.
        assertEquals(1_700_000_000_000L, JWTDecoder().getExpirationEpochMillis(jwt))
    }

    @Test
    fun expiryOfOtherShapeIsNull() {
        // An exp given as a string yields null instead of an error.
        assertNull(JWTDecoder().getExpirationEpochMillis(token("{\"exp\":\"soon\"}")))
    }

    @Test(expected = Exception::class)
    fun rejectsTokenWithoutThreeParts() {
        JWTDecoder().getSub("a.b")
    }
}
