package app.crypto.fips;

import app.crypto.AlgorithmType;
import mac.FipsCheck;

/**
 * Marks its algorithm as requiring BoringCrypto.
 */
public final class BoringCryptoAlgorithmHolder implements FipsCheck {
    public static final AlgorithmType algorithm = AlgorithmType.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
