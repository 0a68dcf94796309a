package app.crypto.fips;

import app.crypto.AlgorithmType;
import mac.FipsCheck;

/**
 * Marks its algorithm as not FIPS.
 */
public final class NotFipsAlgorithmHolder implements FipsCheck {
    public static final AlgorithmType algorithm = AlgorithmType.ALGORITHM_NOT_FIPS;
}
