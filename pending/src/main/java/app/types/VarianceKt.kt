package app.types

import app.typesystem.Variance

/**
 * Maps a [Variance] to the matching [TypeVariance].
 */
fun Variance.toVariance(): TypeVariance = when (this) {
    // The when is an exhaustive expression, so a new Variance value fails compilation here.
    Variance.INVARIANT     -> TypeVariance.INV
    Variance.IN_VARIANCE   -> TypeVariance.IN
    Variance.OUT_VARIANCE  -> TypeVariance.OUT
}
