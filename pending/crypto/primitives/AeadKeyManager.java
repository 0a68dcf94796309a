package crypto.primitives;

import app.keyset.Aead;
import app.keyset.KeyManager;

import app.client.plugin.ActionDispatcher;

import java.util.logging.Logger;

/**
 * Key manager for Aead. Each call to newPrimitive wraps the given set in a new
 * AeadPrimitiveWrapper.
 */
public final class AeadKeyManager implements KeyManager {
  public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());

  @Override
  public Class<Aead> getPrimitiveClass() {
    return Aead.class;
  }

  @Override
  public Aead newPrimitive(ActionDispatcher force) {
    return new AeadPrimitiveWrapper(force);
  }

  @Override
  public Class<Aead> getKeyClass() {
    return Aead.class;
  }

  /**
   * Shared instance registered by the KeyManagerRegistration static block.
   */
  public static final AeadKeyManager INSTANCE = new AeadKeyManager();

}
