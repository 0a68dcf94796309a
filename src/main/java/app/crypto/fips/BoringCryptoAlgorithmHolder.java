/*
 * Holds a constant marking an algorithm as needing BoringCrypto to count as FIPS compatible under
 * Tink's FIPS check.
 */
package app.crypto.fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import mac.FipsCheck;

public final class BoringCryptoAlgorithmHolder implements FipsCheck {
    public static final TinkFipsUtil.AlgorithmFipsCompatibility algorithm =
            TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
