/*
 * Runs the one-argument action picked by kind at construction on payload, which is the screen,
 * service or view model it acts on. The actions log a playlist update, hold or release playback
 * locks, compare a string, reset a cache source's request time, leave a session after a device
 * switch, retry a playlist screen, rebuild a playlist with updated music, pick a chapter, open a
 * category page, or close the player. MediaActionFunction uses kind 4 as the error hook of its
 * cache request.
 */
package app.audiosession

import app.audiosession.AudioSession as AudioSessionController
import android.app.Activity
import android.os.Bundle


import categories2.CategoriesFragment as PFeaturesFragment
import sync.cache.CacheOrRequest
import categories.CategoryFragment as CategoriesFragment
import categories.CategoryParams
import app.ui.base.BaseFragment as CategoryPageFragment
import app.video.ui.ChaptersPagerAdapter as ChapterSelection

import com.meldetor.player.audio.model.MediaContainerMeta
import com.meldetor.player.audio.model.PlayerMedia

import app.filters.MusicVideoPair as MusicUpdate
import app.playback.BaseMediaService as PlaybackService
import app.playlist3.BasePlaylistViewModel
import playlistdetails.PlaylistDetailsFragment
import categories3.CategoryFragment as VFeaturesFragment

import zumba.com.syncplay.api.model.Chapter
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.extensions.withUpdatedMusic
import zumba.com.syncplay.api.model.extensions.withUpdatedSong
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.switchdevice.SwitchDeviceDialog as SwitchDeviceFragment

/**
 * Kinds 1 (a cached value holder's value), 10 (playing a category's media from its features page)
 * and 11 (selecting a position of a selection source) are not kept: their targets
 * mapping.ValueHolder, the features page's category source and selection.SelectionSource exist
 * nowhere in this app, and no caller builds those kinds.
 *
 * Each kind casts payload and p1 to its own types. A mismatch throws ClassCastException, and the
 * void kinds ignore p1.
 */
class SessionActionFunction(val payload: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Any kind not listed, including 1, 10 and 11, falls to the else branch and finishes the
     * player activity.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> this.playlistSongsUpdated(p1 as PlayerMedia)
        2 -> this.updateLocks(p1 as Boolean)
        3 -> this.isSameValue(p1 as String)
        4 -> this.resetRequestTime(p1 as Throwable?)
        5 -> this.switchDevice(p1 as Void?)
        6 -> this.retry(p1 as Void?)
        7 -> this.song(p1 as MusicUpdate)
        8 -> this.position(p1 as Pair<*, *>)
        9 -> this.navigate(p1 as CategoryParams)
        else -> this.closePlayer(p1 as Boolean?)
    }

    private fun playlistSongsUpdated(media: PlayerMedia) {
        val session = this.payload as AudioSessionController
        val logger = session.logger
        val mediaContainerMeta: MediaContainerMeta? = media.mediaContainerMeta
        // With no container meta, the title is null and the log line shows "null".
        logger.log("AudioSession", "Playlist updated, name: " + mediaContainerMeta?.title)
    }

    private fun updateLocks(acquire: Boolean) {
        val service = this.payload as PlaybackService
        if (acquire) {
            service.log("acquireLocks")
            // The Wi-Fi lock is acquired only when not already held, while the wake lock is
            // acquired on each true call with a 7200000 ms (two hour) timeout.
            if (!service.wifiLock.isHeld) {
                service.wifiLock.acquire()
            }
            service.wakeLock.acquire(7200000L)
        } else {
            // Both locks are released through the service's own releaseLocks.
            service.releaseLocks()
        }
    }

    private fun isSameValue(value: String): Boolean = value == this.payload as String

    private fun resetRequestTime(error: Throwable?) {
        val source = this.payload as CacheOrRequest<*>
        // The error itself is unused. With the time at 0, the next age check in
        // MediaActionFunction measures clock.now() from 0.
        source.lastRequestTime = 0L
    }

    private fun switchDevice(it: Void?) {
        val fragment = this.payload as SwitchDeviceFragment
        // The session disconnects first, then the hosting activity finishes. A fragment with no
        // activity only disconnects.
        fragment.audioSession.disconnect(true)
        val activity: Activity? = fragment.activity
        activity?.finish()
    }

    private fun retry(it: Void?) {
        val fragment = this.payload as PlaylistDetailsFragment
        fragment.retry()
    }

    private fun song(update: MusicUpdate): Playlist {
        val viewModel = this.payload as BasePlaylistViewModel<*>
        // Two steps: the current song gets the new music, then the playlist gets that song in
        // place of the old one.
        val song: PlaylistSong = viewModel.song.withUpdatedMusic(update.music)
        return viewModel.playlist.withUpdatedSong(song)
    }

    private fun position(selection: Pair<*, *>): Chapter? {
        // Only the pair's first value is used, as an index; for example, Pair(2L, x) selects
        // chapters[2].
        val index = (selection.first as Number).toInt()
        return (this.payload as ChapterSelection).chapters[index] as Chapter?
    }

    private fun navigate(params: CategoryParams) {
        val categories = this.payload as CategoriesFragment
        // Video categories open the categories3 page, and every other media type opens the
        // categories2 page.
        val categoryFragment: CategoryPageFragment = if (params.mediaType == MediaType.VIDEO) {
            VFeaturesFragment()
        } else {
            PFeaturesFragment()
        }
        val bundle = Bundle()
        bundle.putSerializable("extra_category_params", params)
        // The params travel as a serializable under "extra_category_params", set before the
        // fragment is shown.
        categoryFragment.arguments = bundle
        categories.showChildFragment(categoryFragment)
    }

    private fun closePlayer(finished: Boolean?) {
        val activity = this.payload as AudioPlayerActivity
        // The finished flag is ignored, so any value, null included, closes the player.
        activity.finish()
    }
}
