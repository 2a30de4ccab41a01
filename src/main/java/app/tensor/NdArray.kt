package app.tensor

/** An N-dimensional float array with the given shape. */
class NdArray(var shape: IntArray) {
    /** Number of elements, the product of the shape's dimensions. */
    var size: Int = Product.of(shape)

    /** Underlying data. */
    var data = FloatArray(size)
}

/** Multiplies the elements of an array together. */
object Product {
    /** Returns the product of all elements of [content]; throws if [content] is empty. */
    fun of(content: IntArray): Int {
        // An empty shape is rejected rather than giving a product of 1.
        if (content.isEmpty()) {
            throw UnsupportedOperationException("Empty array can't be reduced.")
        }
        var result = content[0]
        for (i in 1 until content.size) {
            // For shape [2, 3, 4]: 2 * 3 * 4 = 24. Any zero dimension gives 0.
            result *= content[i]
        }
        return result
    }
}
