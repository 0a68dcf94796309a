/*
 * Implements Aead over a Tink PrimitiveSet. encrypt always uses the primary entry and prepends
 * that entry's output prefix. decrypt first tries entries whose prefix matches the ciphertext's
 * first five bytes, then every raw entry against the whole ciphertext. The constructor sets both
 * monitoring loggers to the do-nothing logger on either branch.
 */
package crypto.primitives;

import app.keyset.KeysetConverter;
import views.ViewUtils;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.internal.MonitoringUtil;
import com.google.crypto.tink.internal.MutableMonitoringRegistry;
import com.google.crypto.tink.internal.PrimitiveSet;
import com.google.crypto.tink.monitoring.MonitoringClient;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AeadPrimitiveWrapper implements Aead {
  public final PrimitiveSet<Aead> ps;
  public final MonitoringClient.Logger encryptMonitor;
  public final MonitoringClient.Logger decryptMonitor;

  public AeadPrimitiveWrapper(PrimitiveSet<Aead> p) {
    ps = p;
    boolean noAnnotations = !p.hasAnnotations();
    MonitoringClient.Logger doNothingMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
    if (!noAnnotations) {
      MonitoringClient monitoringClient =
          MutableMonitoringRegistry.globalInstance().getMonitoringClient();
      MonitoringUtil.getMonitoringKeysetInfo(p);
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
    PrimitiveSet.Entry<Aead> primary = ps.getPrimary();
    try {
      // The prefix is copied and handed to ViewUtils.concat together with the primary's
      // ciphertext, and concat's result is returned; a null prefix is passed on as null.
      byte[] prefix = KeysetConverter.outputPrefix(primary);
      byte[] ctAndTag = ViewUtils.concat(
          prefix == null ? null : Arrays.copyOf(prefix, prefix.length),
              primary.getFullPrimitive()
                  .encrypt(plaintext,
                      associatedData
                  )
      );
      int keyId = primary.getKeyId();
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
    // A ciphertext of five bytes or fewer cannot hold a prefix plus a body, so only the raw keys
    // are tried.
    if (ciphertext.length > 5) {
      byte[] prefix = Arrays.copyOf(ciphertext, 5);
      byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5,
          ciphertext.length);
      // Each matching entry gets the bytes after the prefix; a failure is logged and the next
      // entry is tried.
      for (PrimitiveSet.Entry<Aead> entry : ps.getPrimitive(prefix)) {
        try {
          byte[] ptWithPadding = entry.getFullPrimitive()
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
    for (PrimitiveSet.Entry<Aead> entry : ps.getRawPrimitives()) {
      try {
        // Raw entries receive the whole ciphertext, since raw keys add no prefix.
        byte[] ptMinusPadding = entry.getFullPrimitive()
            .decrypt(
                ciphertext, associatedData);

        decryptMonitor.getClass();
        return ptMinusPadding;
      } catch (GeneralSecurityException e) {
        continue;
      }
    }
    decryptMonitor.getClass();
    // Reached only when every prefixed and raw entry failed, or when there were none to try.
    throw new GeneralSecurityException("decryption failed");
  }
}
