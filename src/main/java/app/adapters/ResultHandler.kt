/*
 * Acts as one (Any?) -> Any? callback whose tag selects a behaviour, casting target and src to
 * that branch's types. The branches report a chosen category to the host activity, send feedback,
 * bind a video category header, set a PDF viewer's page scale, open the maintenance screen, build
 * a play log string or start audio playback. Tags 1, 2 and 6 return a value; the other branches
 * return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adapters

import qualarel.com.zumbacommons.api.model.Feedback
import qualarel.com.zumbacommons.extensions.doOnFirstDeferred
import qualarel.com.zumbacommons.extensions.toResponseOrError
import app.audio.player.AudioPlayer
import com.bhuvaneshw.pdf.PdfViewer
import rx.Observable
import zumba.com.syncplay.api.model.VideoCategory
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.maintenance.MaintenanceActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import categories3.CategoryFragment
import app.user.UserRepository
import app.audio.player.PlaybackControls

class ResultHandler(
    val target: Any,
    val tag: Int,
) : (Any?) -> Any? {
    override fun invoke(src: Any?): Any? {
        return when (tag) {
            0 -> {
                val fragment = target as PlaylistNameFragment
                // src must be a pair of a Number id and a String name; any Number type is accepted
                // and widened to Long.
                val (id, name) = src as Pair<*, *>
                (fragment.activity as PlaylistCreationCallbacks).onCategorySelected((id as Number).toLong(), name as String)
                Unit
            }

            1 -> {
                val repository = target as UserRepository
                val feedback = src as Feedback
                // Returns the feedback request, subscribed on the repository's scheduler and
                // wrapped by toResponseOrError, for the caller to use.
                repository.api.sendFeedback(feedback).subscribeOn(repository.scheduler).toResponseOrError()
            }

            2 -> (target as (Any?) -> Any?).doOnFirstDeferred(src as Observable<Any?>)
            3 -> {
                val fragment = target as CategoryFragment
                val category = src as VideoCategory
                val binding = fragment.binding
                binding.categoryDetailsTitle.text = category.name
                val categoryDetailsTag = binding.categoryDetailsTag
                val prefix = category.prefix
                categoryDetailsTag.text = prefix?.label
                val hex = prefix?.color?.hex
                // A colour hex such as ff0000 becomes #ff0000; a missing prefix or colour gives 0,
                // a fully transparent tag background.
                val tagColor = if (hex != null) android.graphics.Color.parseColor("#" + hex) else 0
                (categoryDetailsTag.background as GradientDrawable).setColor(tagColor)
                val imageLoader = fragment.imageLoader
                val image = category.image
                // An empty image string is passed as null, the same as a missing one.
                imageLoader.load(if (!image.isNullOrEmpty()) image else null)
                // The header is sized to the full screen width and a fixed height from a dimension
                // resource, then center-cropped.
                imageLoader.resize(
                    fragment.resources.displayMetrics.widthPixels,
                    fragment.resources.getDimensionPixelSize(2131165316)
                )
                imageLoader.options.centerCrop = true
                imageLoader.into(binding.categoryHeaderBackground)
                Unit
            }

            4 -> {
                val pdfViewer = target as PdfViewer
                // A null scale falls back to the viewer's own maxPageScale.
                pdfViewer.actualMaxPageScale = (src as Float?) ?: pdfViewer.maxPageScale
                Unit
            }

            5 -> {
                val activity = target as LoginActivity
                activity.startActivity(Intent(activity, MaintenanceActivity::class.java))
                Unit
            }

            6 -> {
                val player = target as AudioPlayer
                "play: " + player.currentMedia.value
            }

            else -> {
                // Any tag outside 0 to 6 lands here, so target must then be an
                // AudioPlayerActivity.
                val activity = target as AudioPlayerActivity
                // Requests playback. The session's controls must be PlaybackControls.
                (activity.audioSession.playerStatus as PlaybackControls).play()
                Unit
            }
        }
    }
}
