package mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.mac.MacParameters;
import com.google.crypto.tink.util.Bytes;

/**
 * A class that defines parameters for keys that work in {@code Mac}.
 */
public abstract class MacKeyParams extends Key {
    public abstract MacParameters getParameters();
    /**
     * MacFactory requires this to equal the identifier of the entry holding the key.
     */
    public abstract Bytes getOutputPrefix();

}
