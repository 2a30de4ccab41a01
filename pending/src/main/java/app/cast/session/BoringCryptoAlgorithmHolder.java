/*
 * Exposes a FIPS compatibility constant set to the value that requires BoringCrypto, for
 * FipsCompatible checks.
 */
package app.cast.session;

import crypto.FipsUtil;

import primitives.FipsCompatible;

public final class BoringCryptoAlgorithmHolder implements FipsCompatible {
    public static final FipsUtil.AlgorithmCompatibility FIPS_COMPATIBILITY =
            FipsUtil.AlgorithmCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
