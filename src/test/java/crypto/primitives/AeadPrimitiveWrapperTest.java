/*
 * Checks AeadKeyManager.INSTANCE.wrap on a PrimitiveSet that holds one AES-GCM primitive as its
 * primary. With the TINK prefix type, a ciphertext starts with the key's 5-byte prefix and
 * decrypts again. With RAW, ciphertext from the bare primitive decrypts, and wrong associated data
 * fails with "decryption failed".
 */
package crypto.primitives;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.internal.PrimitiveSet;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.AesGcmJce;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.junit.Test;

public class AeadPrimitiveWrapperTest {

    /**
     * Builds a 16-byte AES-GCM key with every byte set to seed, so each seed gives a different
     * key.
     */
    private static Aead aesGcm(int seed) throws GeneralSecurityException {
        byte[] key = new byte[16];
        Arrays.fill(key, (byte) seed);
        return new AesGcmJce(key);
    }

    private static Aead wrap(Aead primary, int keyId, OutputPrefixType type) throws GeneralSecurityException {
        // The key proto carries only the type URL, status, id and prefix type. The primitive
        // itself is handed over ready-made.
        Keyset.Key protoKey = Keyset.Key.newBuilder()
                .setKeyData(KeyData.newBuilder().setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey"))
                .setStatus(KeyStatusType.ENABLED)
                .setKeyId(keyId)
                .setOutputPrefixType(type)
                .build();
        PrimitiveSet<Aead> set = PrimitiveSet.newBuilder(Aead.class)
                .addPrimaryFullPrimitive(primary, null, protoKey)
                .build();
        return AeadKeyManager.INSTANCE.wrap(set);
    }

    @Test
    public void ciphertextCarriesTheKeyPrefixAndDecrypts() throws Exception {
        Aead aead = wrap(aesGcm(1), 0x0A0B0C0D, OutputPrefixType.TINK);
        byte[] plaintext = {1, 2, 3};
        byte[] ad = {9};

        byte[] ciphertext = aead.encrypt(plaintext, ad);

        // A TINK prefix is a 0x01 marker followed by the 4-byte big-endian key id. Id 0x0A0B0C0D
        // therefore gives 01 0A 0B 0C 0D.
        assertArrayEquals(new byte[] {1, 0x0A, 0x0B, 0x0C, 0x0D}, Arrays.copyOf(ciphertext, 5));
        assertArrayEquals(plaintext, aead.decrypt(ciphertext, ad));
    }

    @Test
    public void rawKeysDecryptUnprefixedCiphertextAndOthersFail() throws Exception {
        Aead raw = aesGcm(2);
        // RAW keys add no prefix, so the wrapper must accept ciphertext the bare primitive
        // produced.
        Aead aead = wrap(raw, 5, OutputPrefixType.RAW);
        byte[] ciphertext = raw.encrypt(new byte[] {7}, new byte[0]);

        assertArrayEquals(new byte[] {7}, aead.decrypt(ciphertext, new byte[0]));
        // The ciphertext was sealed with empty associated data, so decrypting with {1} fails
        // authentication.
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> aead.decrypt(ciphertext, new byte[] {1}));
        assertEquals("decryption failed", e.getMessage());
    }
}
