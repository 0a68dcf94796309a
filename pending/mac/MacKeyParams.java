package mac;

import app.keyset.LegacyPrefix;
import bytes.ImmutableBytes;
import params.MacParameterSpec;

/**
 * A class that defines parameters for keys that work in {@code Mac}.
 */
public abstract class MacKeyParams extends LegacyPrefix {
    public abstract MacParameterSpec getParameters();
    /**
     * MacFactory requires this to equal the identifier of the entry holding the key.
     */
    public abstract ImmutableBytes getOutputPrefix();

}
