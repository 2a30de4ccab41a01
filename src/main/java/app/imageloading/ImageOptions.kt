package app.imageloading

import androidx.annotation.DrawableRes

/**
 * Per-load settings. A zero size or zero blur leaves that parameter out of the URL.
 */
class ImageOptions {
    var blurRadius: Int = 0

    @DrawableRes
    var placeholderRes: Int? = null
    var fitFill: Boolean = false
    var fitCrop: Boolean = false
    var circular: Boolean = false
    var targetSize: Size = Size(0, 0)
    /** The same flag as fitCrop. */
    var centerCrop: Boolean
        get() = fitCrop
        set(value) {
            fitCrop = value
        }
    /** The same setting as placeholderRes. */
    var placeholder: Int?
        get() = placeholderRes
        set(value) {
            placeholderRes = value
        }
    /** The same flag as circular. */
    var circleCrop: Boolean
        get() = circular
        set(value) {
            circular = value
        }
    /** The same flag as circular. */
    var isCropCircle: Boolean
        get() = circular
        set(value) {
            circular = value
        }
}
