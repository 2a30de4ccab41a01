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
}
