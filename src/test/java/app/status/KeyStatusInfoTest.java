/*
 * Checks that KeyStatusInfo compares and hashes by status, key id, key type and prefix, so a
 * change in the status or the prefix alone breaks equality. It also checks that toString lists all
 * four fields, with the strings in single quotes.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.crypto.tink.KeyStatus;

import org.junit.Test;

public class KeyStatusInfoTest {

    @Test
    public void entriesWithTheSameFieldsAreEqualAndPrintTheirFields() {
        KeyStatusInfo a = new KeyStatusInfo(KeyStatus.ENABLED, 7, "hmac", "TINK");
        KeyStatusInfo b = new KeyStatusInfo(KeyStatus.ENABLED, 7, "hmac", "TINK");

        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new KeyStatusInfo(KeyStatus.DISABLED, 7, "hmac", "TINK"));
        assertNotEquals(a, new KeyStatusInfo(KeyStatus.ENABLED, 7, "hmac", "RAW"));
        assertEquals("(status=ENABLED, keyId=7, keyType='hmac', keyPrefix='TINK')", a.toString());
    }
}
