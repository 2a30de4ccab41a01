package zumba.com.syncplay

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import songlist.SongsFragment
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity
import zumba.com.syncplay.view.video.VideoPlayerActivity

/** P2: the full player screen shows the playing song and controls it; favourite, add to playlist and its video. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest : StandInTest() {

    @Test
    fun thePlayerScreenShowsAndControlsTheSong() {
        val main = openMainScreenLoggedIn()
        val list = main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)
        val session = (main.supportFragmentManager.fragments.first { it is SongsFragment } as SongsFragment).presenter.audioSession
        val row = list.songRow("Noche Caliente")
        row.findViewById<View>(R.id.swipe_item_thumbnail_frame).performClick()
        val player = session.sessionManager.audioPlayer
        awaitOnMainLooper { player.currentTrack()?.id == "102" && player.playersManager.activePlayer!!.isPlaying() }
        // The stand-in's tracks are short (8 s): paused, the song stays.
        session.playerStatus.pause()

        val screen = Robolectric.buildActivity(AudioPlayerActivity::class.java, Intent(main, AudioPlayerActivity::class.java)).setup().get()
        awaitOnMainLooper { screen.showsText("Noche Caliente") }
        assertTrue(screen.showsText("Noche Caliente") && screen.showsText("Reggaeton"))
        assertEquals("03:18", screen.findViewById<TextView>(R.id.player_duration_time).text.toString())
        val playPause = screen.findViewById<View>(R.id.player_play_pause_iv)
        assertFalse(playPause.isSelected)
        playPause.performClick()
        awaitOnMainLooper { playPause.isSelected }
        assertTrue(player.playersManager.activePlayer!!.isPlaying())
        playPause.performClick()
        awaitOnMainLooper { !playPause.isSelected }

        screen.findViewById<View>(R.id.player_next_iv).performClick()
        awaitOnMainLooper { player.currentTrack()?.id != "102" }
        screen.findViewById<View>(R.id.player_previous_iv).performClick()
        awaitOnMainLooper { player.currentTrack()?.id == "102" && screen.showsText("Noche Caliente") }
        assertEquals("102", player.currentTrack()!!.id)
        session.playerStatus.pause()

        val favourite = screen.findViewById<View>(R.id.player_favorite_iv)
        assertFalse(favourite.isSelected)
        favourite.performClick()
        awaitOnMainLooper(10) { favourite.isSelected }
        assertTrue(favourite.isSelected)

        screen.findViewById<View>(R.id.player_add_song_to_iv).performClick()
        assertNotNull(screen.awaitStarted(AddToPlaylistActivity::class.java))
        screen.findViewById<View>(R.id.player_related_video_iv).performClick()
        assertNotNull(screen.awaitStarted(VideoPlayerActivity::class.java))
    }
}
