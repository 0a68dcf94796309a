package crypto.primitives;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.internal.PrimitiveSet;

import java.util.logging.Logger;

/**
 * Key manager for Aead. Each call to wrap wraps the given set in a new
 * AeadPrimitiveWrapper.
 */
public final class AeadKeyManager implements PrimitiveWrapper<Aead, Aead> {
  public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());

  @Override
  public Class<Aead> getPrimitiveClass() {
    return Aead.class;
  }

  @Override
  public Aead wrap(PrimitiveSet<Aead> force) {
    return new AeadPrimitiveWrapper(force);
  }

  @Override
  public Class<Aead> getInputPrimitiveClass() {
    return Aead.class;
  }

  /**
   * Shared instance registered by the KeyManagerRegistration static block.
   */
  public static final AeadKeyManager INSTANCE = new AeadKeyManager();

}
