/*
 * Glide request listener whose callbacks both return false, so Glide still shows its own error
 * drawable on failure and sets each loaded resource on the target.
 */
package app.imageloading

import app.ui4.requireTag
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Objects

class LoadListener<T : Any> : RequestListener<T> {
	override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
		e?.message
		Objects.toString(model)
		requireTag("Glide")
		return false
	}

	override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
		return false
	}
}
