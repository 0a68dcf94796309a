/*
 * Holds a constant marking an algorithm as not FIPS compatible, for Tink's FIPS compatibility
 * check.
 */
package app.crypto.fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import mac.FipsCheck;

public final class NotFipsAlgorithmHolder implements FipsCheck {
    public static final TinkFipsUtil.AlgorithmFipsCompatibility algorithm =
            TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
}
