package hostname;

import org.conscrypt.ConscryptHostnameVerifier;

public final class StrictHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * The single shared instance; the class holds no other state.
     */
    public static final StrictHostnameVerifier instance = new StrictHostnameVerifier();
}
