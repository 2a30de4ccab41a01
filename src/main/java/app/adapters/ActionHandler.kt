/*
 * Acts as one (Any?) -> Any? callback whose tag picks the behaviour, and each branch casts target
 * and src to the types it needs. Tags 0, 2 and 4 drive screens, tag 1 turns a media map into list
 * items, tag 3 delegates to an observable helper, tag 5 routes or logs a dynamic link, and every
 * other tag binds a track to the player view. A target or src of the wrong type for its tag throws
 * ClassCastException. Only tags 1 and 3 return a value; the rest return Unit.
 */
package app.adapters

import android.content.Intent
import android.net.Uri
import qualarel.com.zumbacommons.extensions.holdEmissionUntilReady
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.cache.callbacks.PlaylistMedia
import app.playlist.media.MediaListPresenter
import app.player.ui.ExclusiveHeaderBinder
import app.binding.PlayerViewHolder
import app.ui4.setVisible
import categories3.CategoryFragment
import app.playlist3.BasePlaylistFragment
import app.deeplink.DeeplinkRouter
import categories.CategoryParams
import categories.CategorySelectMode
import app.categories.MusicVideoPair
import app.player.ui.ErrorLogger
import app.links.DynamicLinkResult
import app.player.ui.DebugChecks
import app.logging.LogReporter
import rx.Observable
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.extensions.ElementsPair
import zumba.com.syncplay.api.model.extensions.getElementsPair
import zumba.com.syncplay.view.categories.select.SelectCategoryMediaActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment

class ActionHandler(
    val target: Any,
    val tag: Int,
) : (Any?) -> Any? {
    override fun invoke(src: Any?): Any? {
        return when (tag) {
            0 -> {
                (target as PlaylistNameFragment).close()
                Unit
            }

            1 -> {
                val presenter = target as MediaListPresenter<*>
                // The map's iteration order sets the item order, and the result holds map.size
                // items plus one header, so an empty map yields only the header.
                val map = src as Map<ElementsPair, PlaylistMedia>
                val required = presenter.mainPresenter.modeElements
                val list = ArrayList<Any?>(map.size)
                for ((key, value) in map) {
                    // Without a list of required elements every element is available
                    val available = required?.any { it.slug == key.musicElement.slug } ?: true
                    // Example: with required slugs a and b, an element whose slug is c is built as
                    // unavailable, while slug a is available.
                    list.add(presenter.toItem(key, value, available))
                }
                listOf(presenter.headerItem()) + list
            }

            2 -> {
                val fragment = target as BasePlaylistFragment<*>
                val elementsPair = fragment.playlist.getElementsPair()
                // Throws NullPointerException when the selected media has no element in the
                // playlist's pair, so selectedMedia must belong to this playlist.
                val elementForMedia = elementsPair.getElementForMedia(fragment.selectedMedia)!!
                val id = elementForMedia.category.id
                val params = CategoryParams(id, fragment.selectedMedia, CategorySelectMode(elementsPair))
                val activity = fragment.requireActivity()
                val context = fragment.requireContext()
                val intent = Intent(context, SelectCategoryMediaActivity::class.java)
                    .putExtra("category_params", params)
                // The launched screen's result comes back to this activity under request code 3;
                // the menu closes only after the launch call.
                activity.startActivityForResult(intent, 3)
                fragment.closeMenu()
                Unit
            }

            3 -> (target as Observable<Any?>).holdEmissionUntilReady(src as Observable<Any?>)
            4 -> {
                val activity = (target as CategoryFragment).activity as SelectCategoryMediaActivity
                val result = src as MusicVideoPair
                val intent = Intent().putExtra("select_result", result)
                // -1 is Activity.RESULT_OK; the chosen pair is sent back under the select_result
                // extra before the activity finishes.
                activity.setResult(-1, intent)
                activity.finish()
                Unit
            }

            5 -> {
                val router = target as DeeplinkRouter
                val linkResult = src as DynamicLinkResult?
                val debug = DebugChecks.isDebug(null)
                val uri: Uri? = linkResult?.link
                // A missing result and a result without a link are handled alike: no routing, only
                // an error report.
                if (uri != null) {
                    router.openLink(uri)
                } else {
                    val logger = ErrorLogger
                    val error = Throwable(
                        "TAG: DynamicLink , message: Failed getting dynamic link , throwable message: ",
                        null
                    )
                    // Crashlytics records the error only when the debug check is false; the
                    // LogReporter report runs in either case.
                    if (!debug && !debug && !debug) {
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }
                    LogReporter.report(error, logger, "DynamicLink", "tag")
                }
                Unit
            }

            else -> {
                val binding = target as PlayerViewHolder
                val music = src as Music
                binding.playerTitle.text = music.name
                binding.playerSubtitle.text = music.subtitle
                setVisible(2, binding.playerPreReleaseIcon, music.isPreRelease)
                setVisible(2, binding.playerExclusiveIcon, music.isZumbaExclusive)
                ExclusiveHeaderBinder.bind(
                    binding.exclusiveHeader,
                    music.isZumbaExclusive,
                    music.isPreRelease,
                    music.specialNotes
                )
                val addSongButton = binding.playerAddSongToIv
                val canAddToPlaylist = music.canAddToPlaylist()
                addSongButton.isEnabled = canAddToPlaylist
                // A disabled add button is dimmed to 30% opacity and made unclickable, so its
                // enabled state, alpha and clickability always agree.
                addSongButton.alpha = if (canAddToPlaylist) 1.0f else 0.3f
                addSongButton.isClickable = canAddToPlaylist
                Unit
            }
        }
    }

    /**
     * Builds the handler with tag 6, which falls to the else branch and binds music to this view
     * holder.
     */
    constructor(binding: PlayerViewHolder, activity: AudioPlayerActivity) : this(binding, 6)

}
