package crypto.primitives;

import app.keyset.Aead;
import app.keyset.Registry;

import factories.PrimitiveFactory;
import factories.KeysetFactory;

import proto.AesGcmKeyFormat;
import proto.ConfigProto;

import androidx.datastore.preferences.protobuf.V_2;

import fips.FipsMode;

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
      String message = V_2.i(primitiveClass,
          new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
      throw new IllegalArgumentException(message);
    }
    primitiveWrapperIndex.put(primitiveClass, legacyAeadFactory);
    Class firstPrimitiveClass = factories[0].primitiveClass;
    Collections.unmodifiableMap(primitiveWrapperIndex);
    int configNameField = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
    try {
      // The key manager is registered before the keyset factory.
      Registry.registerKeyManager(AeadKeyManager.INSTANCE);
      // The keyset factory is registered only when FIPS mode is off.
      if (!FipsMode.isFipsEnabled()) {
        PrimitiveFactory[] keysetFactories = {new PrimitiveFactory(Aead.class, 9)};
        Registry.registerKeysetFactory(new KeysetFactory(AesGcmKeyFormat.class, keysetFactories, 8), /* enable new keys */ true);
      }
    } catch (GeneralSecurityException e) {
      // A registration failure fails class initialization, so later uses of this class also fail.
      throw new ExceptionInInitializerError(e);
    }
  }
}
