/*
 * Tink wrapper that turns a primitive set into one Mac. wrap visits every entry of every prefix
 * group. For each key that is a MacKeyParams, it checks that the prefix KeysetConverter derives
 * from the entry equals the key's own output prefix, and throws on the first mismatch. Entries
 * with other key types are not checked. MacWrapper then does the computing and verifying, and
 * appends legacyPrefix to the data for LEGACY entries.
 */
package mac;

import app.keyset.KeysetConverter;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.internal.PrimitiveSet;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.logging.Logger;

/**
 * Wraps the entries of a primitive set into a single {@link Mac}.
 *
 * <p>Before wrapping, every {@link MacKeyParams} key is checked to carry the output prefix of its
 * entry.
 */
public final class MacFactory implements PrimitiveWrapper<Mac, Mac> {

    public static final Logger logger = Logger.getLogger(MacFactory.class.getName());
    /**
     * One byte added to the end of the data by MacWrapper, for both compute and verify, when an
     * entry's prefix type is LEGACY.
     */
    public static final byte[] legacyPrefix = new byte[] {0};
    /**
     * Shared instance; the class keeps no per-call state, so one object serves every wrap.
     */
    public static final MacFactory INSTANCE = new MacFactory();


    @Override
    public Class<Mac> getPrimitiveClass() {
        return Mac.class;
    }

    @Override
    public Mac wrap(PrimitiveSet<Mac> primitiveSet) throws GeneralSecurityException {
        // getAll returns the entries grouped in lists, so the nested loop reaches every entry.
        for (List<PrimitiveSet.Entry<Mac>> entries : primitiveSet.getAll()) {
            for (PrimitiveSet.Entry<Mac> entry : entries) {
                if (entry.getKey() instanceof MacKeyParams) {
                    final MacKeyParams params = (MacKeyParams) entry.getKey();
                    Bytes outputPrefix = Bytes.copyFrom(KeysetConverter.outputPrefix(entry));
                    // Compared as Bytes, so equal content passes whatever the array
                    // instances.
                    if (!outputPrefix.equals(params.getOutputPrefix())) {
                        // Throws on the first mismatch, so later entries are not checked and no
                        // MacWrapper is built.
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
        // Reached only when every MacKeyParams entry passed the prefix check.
        return new MacWrapper(primitiveSet);
    }


    @Override
    public Class<Mac> getInputPrimitiveClass() {
        return Mac.class;
    }
}
