package app.imageloading

import android.content.res.Resources
import android.widget.ImageView
import app.ui4.dpToPixelsRounded
import com.bumptech.glide.Glide
import com.imgix.URLBuilder
import zumba.com.syncplay.constants.AppConstants

/**
 * Our general wrapper class for loading images
 * This is based on Glide
 */
class ImageLoader(private val resources: Resources) {
	var options: ImageOptions = createDefaultOptions()

    private val urlConfig: URLBuilder = URLBuilder("imageproxy.example", true, AppConstants.imgixToken, true)

	private var imagePath: String = ""

    fun setImagePath(path: String?) {
        // Every new path starts from fresh default options, so size calls made before this one are
        // lost. Set sizes after the path.
        options = createDefaultOptions()

        imagePath = path ?: ""
    }

	fun setSize(width: Int, height: Int) {
		options.targetSize = Size(width, height)
	}

    /** The same as setImagePath. */
    fun load(path: String?) = setImagePath(path)

    /** The same as setSize. */
    fun resize(width: Int, height: Int) = setSize(width, height)

    /** The same as setSize (the size in pixels, beside setSizeDp). */
    fun setSizePx(width: Int, height: Int) = setSize(width, height)

    /** The same as loadInto. */
    fun into(imageView: ImageView) = loadInto(imageView)

    /** The same as loadInto. */
    fun load(imageView: ImageView) = loadInto(imageView)
	fun setSizeDp(width: Int, height: Int) {
		options.targetSize = Size(dpToPixelsRounded(width, resources),
			dpToPixelsRounded(height, resources))
	}

	fun loadInto(imageView: ImageView) {
		val opts = this.options

        val parameters = HashMap<String, String>()

        // check if we should set width in query string
        val width = if (opts.targetSize.width > 0) opts.targetSize.width else null
        // A zero or negative width or height is left out of the query.
        if (width != null) {
            parameters["w"] = width.toString()
        }

        // check if we should set height in query string
        val height = if (opts.targetSize.height > 0) opts.targetSize.height else null
        if (height != null) {
            parameters["h"] = height.toString()
        }
        // check if we should add fit=crop to the query string
        if (opts.fitCrop) {
            parameters["fit"] = "crop"
        }

        // This is checked after crop, so if both flags are set, fill wins.
        if (opts.fitFill) {
            parameters["fit"] = "fill"
        }

        // check if we should set blur in the query string
        val blurRadius = opts.blurRadius
        // Only zero is skipped, so negative radii are still sent.
        if (blurRadius != 0) {
            parameters["blur"] = blurRadius.toString()
        }

        // create the final URL
        val url = urlConfig.createURL(imagePath, parameters)

        with(Glide.with(imageView.context)
            .load(url)) {
			// The placeholder is set only when a resource is given.
			if (opts.placeholderRes != null) { placeholder(opts.placeholderRes!!) }
			if (opts.circular) { circleCrop() }
			// the placeholder also serves as the error image
			// into() applies a transformation matching the view's scale type
			error(opts.placeholderRes)
				.listener(LoadListener())
				.into(imageView)
		}
	}

	private fun createDefaultOptions(): ImageOptions {
		val defaultOptions = ImageOptions()

		// The default target is 300 dp square, converted to pixels. It applies until setSize or
		// setSizeDp replaces it.
		defaultOptions.targetSize = Size(dpToPixelsRounded(300, resources),
			dpToPixelsRounded(300, resources))

		return defaultOptions
	}
}
