/*
 * Holds a lower and an upper value of the same type, with data-class equality, hashing and copy.
 */
package typesystem

data class ApproximationBounds<T>(val lower: T, val upper: T)
