package crypto.primitives;

import app.keyset.Aead;
import app.keyset.ByteArray;
import app.keyset.PrimitiveEntry;

import app.client.plugin.ActionDispatcher;
import monitoring.KeysetAnnotations;
import ui.navigation.outline.CartCallback;
import util.ViewUtils;

import com.google.crypto.tink.internal.l_2;
import com.google.crypto.tink.internal.m_2;
import com.google.crypto.tink.internal.v_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * Encrypts with the primary entry and writes its prefix in front of the ciphertext. Decrypts by
 * trying keys whose prefix matches first, then raw keys.
 */
public final class AeadPrimitiveWrapper implements Aead {
  public final ActionDispatcher ps;
  public final CartCallback encryptMonitor;
  public final CartCallback decryptMonitor;

  public AeadPrimitiveWrapper(ActionDispatcher p) {
    ps = p;
    boolean noAnnotations = ((KeysetAnnotations) p.annotations).entries.isEmpty();
    CartCallback doNothingMonitor = v_2.a;
    if (!noAnnotations) {
      l_2 registeredClient = (l_2) m_2.b.a.get();
      l_2 monitoringClient = registeredClient == null ? m_2.c : registeredClient;
      v_2.a(p);
      monitoringClient.getClass();

      encryptMonitor = doNothingMonitor;
      decryptMonitor = doNothingMonitor;
    } else {
      encryptMonitor = doNothingMonitor;
      decryptMonitor = doNothingMonitor;
    }
  }

  @Override
  public byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {
    PrimitiveEntry primary = (PrimitiveEntry) ps.primary;
    try {
      byte[] prefix = primary.prefix;
      // Output is prefix followed by the primitive's ciphertext. The prefix is copied so the
      // primary entry's array is not handed to the concatenation.
      byte[] ctAndTag = ViewUtils.concat(
          prefix == null ? null : Arrays.copyOf(prefix, prefix.length),
              (
                  (Aead) primary.primitive)
                  .encrypt(plaintext,
                      associatedData
                  )
      );
      int keyId = primary.keyId;
      encryptMonitor.getClass();
      return ctAndTag;
    } catch (GeneralSecurityException e) {
      encryptMonitor.getClass();
      throw e;
    }
  }

  @Override
  public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {
    // Prefixes are 5 bytes. Only inputs longer than that are split: a 37-byte input gives a 5-byte
    // prefix and a 32-byte body. A 5-byte input goes straight to the raw keys.
    if (ciphertext.length > 5) {
      byte[] prefix = Arrays.copyOf(ciphertext, 5);
      byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5,
          ciphertext.length);
      for (PrimitiveEntry entry : (List<PrimitiveEntry>) ps.lookupByBytes(prefix)) {
        try {
          byte[] ptWithPadding = (
              (Aead) entry.primitive)
              .decrypt(
                  ciphertextNoPrefix, associatedData);

          decryptMonitor.getClass();
          return ptWithPadding;
        } catch (GeneralSecurityException e) {
          AeadKeyManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
          continue;
        }
      }
    }
    // Let's try all RAW keys.
    for (PrimitiveEntry entry : (List<PrimitiveEntry>) ps.lookupByBytes(ByteArray.EMPTY)) {
      try {
        byte[] ptMinusPadding = (
            (Aead) entry.primitive)
            .decrypt(
                ciphertext, associatedData);

        decryptMonitor.getClass();
        return ptMinusPadding;
      } catch (GeneralSecurityException e) {
        continue;
      }
    }
    decryptMonitor.getClass();
    // Reached only after every candidate has failed. The message does not say which key was tried.
    throw new GeneralSecurityException("decryption failed");
  }
}
