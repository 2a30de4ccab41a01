package zumba.com.syncplay

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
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
import zumba.com.syncplay.widget.MaterialSeekBar

/** The full player screen shows the playing song and controls it (opening keeps it, next, previous, seek); favourite, add to playlist and its video. */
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
        // The stand-in's tracks are short (8 s): paused, the song stays. Paused after a while, the song stays on the screen's
        // opening, paused, where it was.
        awaitOnMainLooper { player.currentTrack()?.id == "102" && player.activePlayer().position() >= 1500 }
        session.playerStatus.pause()
        // The engine's own thread settles the paused position (a few ms on from the one first reported).
        awaitOnMainLooper(1) { false }
        val pausedAt = player.activePlayer().position()

        val screen = Robolectric.buildActivity(AudioPlayerActivity::class.java, Intent(main, AudioPlayerActivity::class.java)).setup().get()
        awaitOnMainLooper { screen.showsText("Noche Caliente") }
        awaitOnMainLooper(1) { player.currentTrack()?.id != "102" }
        assertEquals("102", player.currentTrack()!!.id)
        assertFalse(player.activePlayer().isPlaying())
        assertEquals(pausedAt, player.activePlayer().position())
        assertTrue(screen.showsText("Noche Caliente") && screen.showsText("Reggaeton"))
        assertEquals("03:18", screen.findViewById<TextView>(R.id.player_duration_time).text.toString())
        val playPause = screen.findViewById<View>(R.id.player_play_pause_iv)
        assertFalse(playPause.isSelected)
        playPause.performClick()
        awaitOnMainLooper { playPause.isSelected }
        assertTrue(player.playersManager.activePlayer!!.isPlaying())
        playPause.performClick()
        awaitOnMainLooper { !playPause.isSelected }

        // A drag on the seek bar from 10% to 40% seeks the song to 40% (3.2 s of 8 s), and it stays (its buffering was no
        // end). Robolectric draws no frame: the bar is drawn once, as on screen, so that a touch maps across it. A touch
        // before that (the bar has no segment yet) picks no position: the song stays where it is.
        val seekBar = screen.findViewById<MaterialSeekBar>(R.id.player_seek_bar)
        val touch = { actions: List<Pair<Int, Float>> ->
            val downTime = SystemClock.uptimeMillis()
            for ((action, fraction) in actions) {
                val x = seekBar.paddingLeft + fraction * (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight)
                MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 5f, 0).also { seekBar.dispatchTouchEvent(it) }.recycle()
            }
        }
        val beforeDrawn = player.activePlayer().position()
        touch(listOf(MotionEvent.ACTION_DOWN to 0.4f, MotionEvent.ACTION_UP to 0.4f))
        awaitOnMainLooper(1) { false }
        assertEquals("102", player.currentTrack()!!.id)
        assertEquals(beforeDrawn, player.activePlayer().position())
        seekBar.draw(Canvas(Bitmap.createBitmap(seekBar.width, seekBar.height, Bitmap.Config.ARGB_8888)))
        touch(listOf(MotionEvent.ACTION_DOWN to 0.1f, MotionEvent.ACTION_MOVE to 0.4f, MotionEvent.ACTION_UP to 0.4f))
        awaitOnMainLooper { player.activePlayer().getPlayer().playbackState == Player.STATE_READY && player.activePlayer().position() in 3000L..3400L }
        awaitOnMainLooper(1) { player.currentTrack()?.id != "102" }
        assertEquals("102", player.currentTrack()!!.id)
        assertEquals(3200.0, player.activePlayer().position().toDouble(), 200.0)

        // Next moves one song on in the All songs order, paused or playing (the next song's buffering was no end).
        val next = screen.findViewById<View>(R.id.player_next_iv)
        next.performClick()
        awaitOnMainLooper { player.currentTrack()?.id != "102" && player.activePlayer().position() >= 1000 }
        assertEquals("104", player.currentTrack()!!.id)
        next.performClick()
        awaitOnMainLooper { player.currentTrack()?.id != "104" && player.activePlayer().position() >= 500 }
        assertEquals("103", player.currentTrack()!!.id)
        val previous = screen.findViewById<View>(R.id.player_previous_iv)
        previous.performClick()
        awaitOnMainLooper { player.currentTrack()?.id == "104" && screen.showsText("Perreo Suave") }
        previous.performClick()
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
