package app.cache.callbacks

import android.content.Context
import android.content.Intent
import android.view.View
import qualarel.com.zumbacommons.extensions.toResponseOrError
import player.VideoPlayerViewModel
import settings.SettingsFragment
import app.toolbar.ToolbarConfig
import app.playlist.sheet.BottomSheetFragment
import app.home.HomeFragment
import app.landing.BaseLandingViewModel
import app.playlist.PlaylistDetailsFragment
import app.video.VideoRepository
import sync.cache.CacheOrRequest
import sync.cache.unwrap
import app.logging.AppLogger
import cache.VideoToken
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.api.model.Template as TemplateElement
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.ElementsPair
import zumba.com.syncplay.api.model.extensions.getElementsPair
import zumba.com.syncplay.api.model.extensions.associatedVideo
import zumba.com.syncplay.api.model.extensions.songs
import zumba.com.syncplay.api.model.extensions.getMusicTemplateElements
import zumba.com.syncplay.api.model.extensions.getVideoTemplateElements
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.update.AppUpdateActivity
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.lang.reflect.Type

/**
 * One callable for several callbacks, chosen by kind. The target must have the type that the
 * selected branch casts it to, or the call throws ClassCastException.
 */
class SwitchFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * This always selects kind 1 and wraps the given function. The model argument is not kept.
     */
    constructor(model: VideoPlayerViewModel, function: (Any?) -> Any?) : this(function, 1)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                target as EditPlaylistViewModel
                val pair = input as Pair<*, *>
                val playlist = pair.first as Playlist
                val elementsList = pair.second as List<TemplateElement>
                val musicElements =
                        elementsList.getMusicTemplateElements()
                val videoTemplateElements =
                        elementsList.getVideoTemplateElements()

                // LinkedHashMap keeps the music elements in template order, so readers of the map
                // see the same order as the template.
                val map = LinkedHashMap<ElementsPair, PlaylistMedia?>()
                for (element in musicElements) {
                    // Every music element gets an entry. When no song matches its id, the value is
                    // null and the key is still kept.
                    val song = playlist.songs.firstOrNull { it.getElementsPair().musicElement.id == element.id }
                    // The video element is matched by slug and is null when none matches.
                    val video = videoTemplateElements.find { it.slug == element.slug }
                    map[ElementsPair(element, video)] = song?.let { PlaylistMedia(it.music, it.music.associatedVideo) }
                }
                return map
            }
            1 -> {
                val x = ((target as ((Any?) -> Any?))(input) as String?)
                AppLogger.log("VideoPlayer", x)
                return Unit
            }
            2 -> {
                val fragment = target as SettingsFragment
                val config = input as ToolbarConfig
                with(config) {
                    settingsMenu = 2131361909
                    titleRes = 2131952164
                    // Back closes the settings panel with its reveal animation.
                    navigationClickListener = { _: View -> fragment.revealAnimator.hide() }
                    backImageVisible = true
                }
                return Unit
            }
            3 -> {
                val bottomSheet = target as BottomSheetFragment<*>
                val presenter = bottomSheet.viewModel
                val favoriteState = presenter.favoriteState
                val repository = presenter.repository
                val item = presenter.item
                val id = item.id
                val cache = repository.cache()
                // The per-id state starts at false until the favorites load marks it.
                val current = cache.subjects.get(id).value
                // Emit the inverted favorite state, then request the toggle for this item.
                favoriteState.onNext(!(current as Boolean))
                repository.toggledIds.onNext(item.id)
                return Unit
            }
            4 -> {
                val homeFragment = target as HomeFragment
                val playlist = input as SimplePlaylist
                // The click is tracked before navigation starts.
                homeFragment.analytics.trackPlaylistClick(playlist.id)
                val navController = homeFragment.navController
                val id = playlist.id
                val name = playlist.name
                navController.navigate(PlaylistDetailsFragment.newInstance(id, true, name))
                return Unit
            }
            5 -> {
                val model = target as BaseLandingViewModel<*>
                // The input is ignored; the result is always a one-item list holding the error
                // item.
                return listOf(model.errorItem)
            }
            6 -> {
                val repository = target as VideoRepository
                val videoId = input as String
                val videoById = repository.api.getVideoById(videoId)
                val scheduler = repository.scheduler
                val storeFactory = repository.storeFactory
                // Each video gets its own cache key. For example, id "42" is stored under
                // "video_42".
                val key = "video_$videoId"
                val type: Type = VideoToken().type
                val unit = TimeUnit.HOURS
                val store = storeFactory.createCall<Video>(key, type)
                // CacheOrRequest receives a duration of 2 hours, built from 2L and TimeUnit.HOURS.
                val observable = CacheOrRequest(videoById, store, scheduler, 2L, unit).build().unwrap()
                        .subscribeOn(repository.scheduler)
                return observable.toResponseOrError()
            }
            7 -> {
                val context: Context = target as MainActivity
                val intent = Intent(context, AppUpdateActivity::class.java).addFlags(268468224)
                context.startActivity(intent)
                return Unit
            }
            else -> {
                // Every kind not listed above lands here. An unexpected kind therefore performs
                // the audio player's next-track call.
                val activity = target as AudioPlayerActivity
                activity.audioSession.playerStatus.skipToNext()
                return Unit
            }
        }
    }

}
