/*
 * Exposes a FIPS compatibility constant that marks the holder's algorithm as not FIPS compatible.
 */
package app.cast.session;

import crypto.FipsUtil;

import primitives.FipsCompatible;

public final class NotFipsAlgorithmHolder implements FipsCompatible {
    public static final FipsUtil.AlgorithmCompatibility FIPS_COMPATIBILITY =
            FipsUtil.AlgorithmCompatibility.ALGORITHM_NOT_FIPS;
}
