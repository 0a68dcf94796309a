package hostname;

import java.security.cert.X509Certificate;
import javax.net.ssl.SSLSession;
import org.conscrypt.ConscryptHostnameVerifier;
import org.conscrypt.OkHostnameVerifier;

public final class StrictHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * The single shared instance; the class holds no other state.
     */
    public static final StrictHostnameVerifier instance = new StrictHostnameVerifier();

    /** The peer's certificate must name the host, with wildcards matched strictly (Conscrypt's strict check). */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return OkHostnameVerifier.strictInstance().verify(certs, hostname, session);
    }
}
