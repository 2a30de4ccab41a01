/*
 * version is cast to a different type in each branch, so the owner passed in must match
 * funcInterface: a CategoriesFragment for 0, a PlayerMedia for 2, an AudioTrackLoader for any
 * other value, or the cast throws ClassCastException.
 */
package categories2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import audio.player.engine.AudioTrackLoader
import com.meldetor.player.audio.model.PlayerMedia
import databinding.CategoryDetailsBinding
import app.imageloading.ImageLoader
import playback.AudioErrorEvent
import zumba.com.syncplay.api.model.MusicCategory
import zumba.com.syncplay.api.model.Prefix

// Callback whose behaviour is selected by funcInterface.
// Kind 1 (signalled the login presenter's emailSubject on a LoginFragment) is not kept: that member
// is not part of this app (auth.login.ui.LoginPresenter has none) and nothing builds kind 1.
class CategoryCallback(private val version: Any, private val funcInterface: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Branch 0 fills the category header of a CategoriesFragment, 2 returns version as
        // PlayerMedia, and any other value builds an AudioErrorEvent.
        when (funcInterface) {
            0 -> {
                val fragment = version as CategoriesFragment
                // o must be a non-null MusicCategory; null fails on !! with a
                // NullPointerException.
                var category: MusicCategory = (o as MusicCategory?)!!
                var binding: CategoryDetailsBinding = fragment.viewBinding
                binding.subtitleText.text = category.name
                var titleText: TextView = binding.categoryDetailsTag
                var prefix: Prefix? = category.prefix
                titleText.text = prefix?.label
                var hex: String? = prefix?.color?.hex
                // The prefix hex lacks the leading #, so "1A2B3C" becomes "#1A2B3C"; no prefix or
                // colour gives 0, fully transparent. The tag background must be a GradientDrawable
                // for the next line's cast.
                var color: Int = if (hex != null) Color.parseColor("#$hex") else 0
                (titleText.background as GradientDrawable).setColor(color)
                var imageLoader: ImageLoader = fragment.imageLoader
                var image: String? = category.image
                // An empty image string is passed on as null, the same as a missing image.
                if (image == null || image.isEmpty()) image = null
                imageLoader.setImagePath(image)
                // Target size is the full screen width by a height read from a dimension resource.
                imageLoader.setSize(fragment.resources.displayMetrics.widthPixels, fragment.resources.getDimensionPixelSize(2131165316))
                imageLoader.options.centerCrop = true
                var icon: ImageView = binding.categoryHeaderBackground
                imageLoader.loadInto(icon)
                // Returns Unit so that every branch yields a value.
                return Unit
            }
            2 -> return version as PlayerMedia
            else -> {
                val loader = version as AudioTrackLoader
                var pair = o as Pair<*, *>
                // Both ids below fall back to "no track" when the loader holds no track; a null
                // throwable becomes a new Throwable, while a null Uri is passed on as is.
                var first = pair.first as Throwable?
                var second = pair.second as Uri?
                var id: String = if (loader.track == null) "no track" else loader.track!!.id
                var mediaId: String = "no track"
                if (loader.track != null) mediaId = loader.track!!.mediaItem.mediaId
                return AudioErrorEvent.create((if (first != null) first else Throwable()), id, second, mediaId)
            }
        }
    }

}
