package crypto.primitives;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.internal.MutablePrimitiveRegistry;
import com.google.crypto.tink.proto.RegistryConfig;

import factories.PrimitiveFactory;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

/** Handles the registration of all authenticated encryption primitives key managers. */
public abstract class KeyManagerRegistration {
  /**
   * Always 0; assigned in the static block below.
   */
  public static final int VERSION;

  static {
    VERSION = 0;
    PrimitiveFactory[] factories = {new PrimitiveFactory(Aead.class, 9)};
    HashMap primitiveWrapperIndex = new HashMap<>();
    PrimitiveFactory legacyAeadFactory = factories[0];
    Class primitiveClass = legacyAeadFactory.primitiveClass;
    // Each primitive class may map to only one factory; a second factory for the same class is
    // rejected before it is stored.
    if (primitiveWrapperIndex.containsKey(primitiveClass)) {
      String message = "KeyTypeManager constructed with duplicate factories for primitive "
          + primitiveClass.getName();
      throw new IllegalArgumentException(message);
    }
    primitiveWrapperIndex.put(primitiveClass, legacyAeadFactory);
    Class firstPrimitiveClass = factories[0].primitiveClass;
    Collections.unmodifiableMap(primitiveWrapperIndex);
    int configNameField = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
    try {
      // The key manager is registered before the AES-GCM key type.
      MutablePrimitiveRegistry.globalInstance().registerPrimitiveWrapper(AeadKeyManager.INSTANCE);
      // AES-GCM is FIPS-approved, so its key type is registered in FIPS mode too.
      AesGcmKeyManager.register(/* enable new keys */ true);
    } catch (GeneralSecurityException e) {
      // A registration failure fails class initialization, so later uses of this class also fail.
      throw new ExceptionInInitializerError(e);
    }
  }
}
