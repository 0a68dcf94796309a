package mac;

import app.client.plugin.ActionDispatcher;
import app.keyset.KeyManager;
import app.keyset.MacPrimitive;
import app.keyset.PrimitiveEntry;
import bytes.ImmutableBytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

/**
 * Wraps the entries of a primitive set into a single {@link MacPrimitive}.
 *
 * <p>Before wrapping, every {@link MacKeyParams} key is checked to carry the output prefix of its
 * entry.
 */
public final class MacFactory implements KeyManager{

    public static final Logger logger = Logger.getLogger(MacFactory.class.getName());
    /**
     * Appended to data for LEGACY keys on both compute and verify; the two must stay the same
     * byte.
     */
    public static final byte[] legacyPrefix = new byte[] {0};
    public static final MacFactory INSTANCE = new MacFactory();


    @Override
    public Class getPrimitiveClass() {
        return MacPrimitive.class;
    }

    /**
     * Every MacKeyParams key is checked before wrapping, so one key whose output prefix differs
     * from its entry's identifier makes the whole set fail, not just that entry.
     */
    @Override
    public Object createPrimitive(ActionDispatcher primitiveSet) throws GeneralSecurityException {
        for (Object entries : ((ConcurrentMap) primitiveSet.entriesByPrefix).values()) {
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) entries) {
                // Keys that are not MacKeyParams are wrapped without this check.
                if (entry.key instanceof MacKeyParams) {
                    final MacKeyParams params = (MacKeyParams) entry.key;
                    ImmutableBytes outputPrefix =
                            ImmutableBytes.copyFrom(
                                    entry.identifier == null
                                            ? null
                                            : Arrays.copyOf(entry.identifier, entry.identifier.length));
                    // Compared as ImmutableBytes, so equal content passes whatever the array
                    // instances.
                    if (!outputPrefix.equals(params.getOutputPrefix())) {
                        throw new GeneralSecurityException(
                                "Mac Key with parameters "
                                        + params.getParameters()
                                        + " has wrong output prefix ("
                                        + params.getOutputPrefix()
                                        + ") instead of ("
                                        + outputPrefix
                                        + ")");
                    }
                }
            }
        }
        return new MacWrapper(primitiveSet);
    }


    @Override
    public Class getKeyClass() {
        return MacPrimitive.class;
    }
}
