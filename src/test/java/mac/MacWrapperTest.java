/*
 * Checks what MacFactory.INSTANCE.wrap makes of a PrimitiveSet whose only entry is also its
 * primary, for each output prefix type. Each case registers a plain HMAC-SHA256 under a chosen key
 * id and prefix type. TINK tags must lead with a five-byte prefix and verify, LEGACY tags must
 * cover the data plus a trailing zero byte, and RAW tags must equal the plain HMAC. The error
 * cases pin the exact messages for tags that are too short, tampered tags, and a key whose own
 * prefix disagrees with its keyset entry.
 */
package mac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.internal.PrimitiveSet;
import com.google.crypto.tink.mac.MacParameters;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class MacWrapperTest {

    /**
     * Builds an unprefixed HMAC-SHA256 Mac with 16-byte tags; its 32-byte key is the seed byte
     * repeated, so different seeds give different keys.
     */
    private static Mac hmac(int seed) throws GeneralSecurityException {
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) seed);
        return new PrfMac(new PrfHmacJce("HMACSHA256", new SecretKeySpec(key, "HMAC")), 16);
    }

    /**
     * The entry carries only what prefixing needs: enabled status, key id and prefix type; its key
     * data names a type URL but holds no key bytes.
     */
    private static Keyset.Key protoKey(int keyId, OutputPrefixType type) {
        return Keyset.Key.newBuilder()
                .setKeyData(KeyData.newBuilder().setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey"))
                .setStatus(KeyStatusType.ENABLED)
                .setKeyId(keyId)
                .setOutputPrefixType(type)
                .build();
    }

    private static Mac wrap(Mac primary, Key key, int keyId, OutputPrefixType type) throws GeneralSecurityException {
        PrimitiveSet<Mac> set = PrimitiveSet.newBuilder(Mac.class)
                .addPrimaryFullPrimitive(primary, key, protoKey(keyId, type))
                .build();
        return MacFactory.INSTANCE.wrap(set);
    }

    @Test
    public void tagCarriesTheTinkPrefixAndVerifies() throws Exception {
        Mac mac = wrap(hmac(1), null, 0x01020304, OutputPrefixType.TINK);
        byte[] data = {1, 2, 3};

        byte[] tag = mac.computeMac(data);

        // 16 tag bytes plus a 5-byte prefix give 21; the prefix is the version byte 1 followed by
        // the key id 0x01020304 in big-endian order.
        assertEquals(21, tag.length);
        assertArrayEquals(new byte[] {1, 1, 2, 3, 4}, Arrays.copyOf(tag, 5));
        mac.verifyMac(tag, data);
    }

    @Test
    public void legacyKeysSignTheDataFollowedByAZeroByte() throws Exception {
        Mac raw = hmac(2);
        Mac mac = wrap(raw, null, 7, OutputPrefixType.LEGACY);

        byte[] tag = mac.computeMac(new byte[] {1, 2});

        // A LEGACY prefix starts with 0, followed by key id 7 in four big-endian bytes.
        assertArrayEquals(new byte[] {0, 0, 0, 0, 7}, Arrays.copyOf(tag, 5));
        assertArrayEquals(raw.computeMac(new byte[] {1, 2, 0}), Arrays.copyOfRange(tag, 5, tag.length));
    }

    @Test
    public void tagsOfFiveBytesOrFewerAreRejected() throws Exception {
        Mac mac = wrap(hmac(1), null, 9, OutputPrefixType.TINK);

        GeneralSecurityException e =
                assertThrows(GeneralSecurityException.class, () -> mac.verifyMac(new byte[5], new byte[] {1}));
        assertEquals("tag too short", e.getMessage());
    }

    @Test
    public void rawKeysVerifyTheWholeTagAndTamperedTagsFail() throws Exception {
        Mac raw = hmac(3);
        Mac mac = wrap(raw, null, 11, OutputPrefixType.RAW);
        byte[] data = {4, 5};
        byte[] tag = raw.computeMac(data);

        // A RAW entry adds no prefix, so the wrapped tag equals the bare HMAC tag byte for byte.
        assertArrayEquals(tag, mac.computeMac(data));
        mac.verifyMac(tag, data);
        tag[tag.length - 1] ^= 1;
        GeneralSecurityException e =
                assertThrows(GeneralSecurityException.class, () -> mac.verifyMac(tag, data));
        assertEquals("invalid MAC", e.getMessage());
    }

    @Test
    public void aKeyWhosePrefixDiffersFromItsEntryFailsTheWholeSet() throws Exception {
        // This key reports the TINK-style prefix for id 8 (1,0,0,0,8), while its entry is TINK
        // with id 9, whose prefix would be 1,0,0,0,9.
        MacKeyParams key = new MacKeyParams() {
            @Override
            public MacParameters getParameters() {
                return null;
            }

            @Override
            public Bytes getOutputPrefix() {
                return Bytes.copyFrom(new byte[] {1, 0, 0, 0, 8});
            }

            @Override
            public Integer getIdRequirementOrNull() {
                return 8;
            }

            @Override
            public boolean equalsKey(Key other) {
                return other == this;
            }
        };

        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> wrap(hmac(1), key, 9, OutputPrefixType.TINK));
        assertTrue(e.getMessage().contains("has wrong output prefix"));
    }
}
