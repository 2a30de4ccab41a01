package zumba.com.syncplay

import android.view.View
import androidx.media3.cast.CastPlayer
import androidx.recyclerview.widget.RecyclerView
import com.meldetor.player.audio.model.PlayerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zumba.com.syncplay.view.video.VideoPlayerActivity

/**
 * A Cast session (the device stand-in, ShadowCastDevice) takes over the song that plays: PlayersManager's active
 * player becomes the cast engine, which plays the same song on the device from where the phone was, and the next song
 * there too; when the session
 * ends the song comes back to the local player. The same for a video that plays in the video player (its screen's
 * controls then act on the cast player).
 */
@RunWith(RobolectricTestRunner::class)
class CastTest : StandInTest() {

    @Test
    fun aCastSessionPlaysTheSongOnTheDeviceAndItsEndBringsItBack() {
        val main = openMainScreenLoggedIn()
        val list = main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)!!
        list.songRow("Iron Groove").findViewById<View>(R.id.swipe_item_thumbnail_frame)!!.performClick()
        val players = main.audioSession.sessionManager.audioPlayer.playersManager
        awaitOnMainLooper { players.activePlayer?.let { it.getPlayer().isPlaying && it.getCurrentPosition() >= 2000 } == true }
        val local = players.activePlayer!!

        ShadowCastContext.connect()
        awaitOnMainLooper { ShadowCastContext.playing() != null }
        assertEquals(PlayerType.CHROMECAST, players.activePlayer!!.type)
        val (url, position) = ShadowCastContext.playing()!!
        assertEquals("106", url)
        assertTrue(position >= 2000)
        assertFalse(local.getPlayer().isPlaying)
        main.audioSession.playerStatus.skipToNext()
        awaitOnMainLooper { ShadowCastContext.playing()?.first == "108" }
        assertEquals("108", ShadowCastContext.playing()!!.first)

        ShadowCastContext.disconnect()
        awaitOnMainLooper { players.activePlayer?.type == PlayerType.LOCAL_PLAYER }
        assertEquals("108", players.activePlayer!!.currentTrack!!.mediaItem.mediaId)
    }

    @Test
    fun aCastSessionPlaysTheVideoOnTheDeviceAndItsEndBringsItBack() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_videos)!!.performClick()
        awaitOnMainLooper { main.showsText("Basic steps") }
        main.clickableRow("Basic steps", last = true).performClick()
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java, main.awaitStarted(VideoPlayerActivity::class.java)).setup().get()
        val exo = screen.videoSession.player
        awaitOnMainLooper { exo.isPlaying && exo.currentPosition >= 1000 }

        ShadowCastContext.connect()
        awaitOnMainLooper { ShadowCastContext.playing() != null }
        val (url, position) = ShadowCastContext.playing()!!
        assertTrue(url, url.endsWith("/media/video/204.mp4"))
        assertTrue(position >= 1000)
        assertFalse(exo.isPlaying)
        assertTrue(screen.videoSession.videoPlayer.activePlayerHolder.current is CastPlayer)

        ShadowCastContext.disconnect()
        awaitOnMainLooper { exo.isPlaying }
        assertTrue(exo.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/video/204.mp4"))
        assertTrue(exo.currentPosition >= 1000)
    }
}
