/*
 * Immutable width and height pair, each defaulting to zero.
 */
package app.imageloading

data class Size(
    val width: Int = 0,
    val height: Int = 0,
)
