/*
 * Plays Iron Groove from the all-songs list and drives the mini player that appears. Its title
 * follows the session's current track, and play/pause flips both the player and the icon's
 * selected state. Next moves to the following track, a tap opens AudioPlayerActivity, and a long
 * downward drag removes the bar and ends the session. The player is reached through the fragment's
 * audioSession, so playback is checked on the player, not the screen. Gestures are built by touch,
 * which shares downTime so that each move and up belongs to the last down.
 */
package zumba.com.syncplay

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.miniplayer.MiniPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.player.AudioPlayerActivity

/** The mini player on the main screen while music plays: its track, play/pause, next, a tap and a swipe down. */
@RunWith(RobolectricTestRunner::class)
class MiniPlayerTest : StandInTest() {

    @Test
    fun theMiniPlayerFollowsTheSessionOpensThePlayerAndASwipeDownStopsIt() {
        val main = openMainScreenLoggedIn()
        val list = main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)
        val row = list.songRow("Iron Groove")
        row.findViewById<View>(R.id.swipe_item_thumbnail_frame).performClick()
        awaitOnMainLooper { main.findViewById<View>(R.id.wrapper_miniplayer_container).isShown }
        // The tag must match the one under which the app adds the fragment; the cast fails if it
        // is absent.
        val mini = main.supportFragmentManager.findFragmentByTag("MiniPlayerFragment") as MiniPlayerFragment
        val title = mini.requireView().findViewById<TextView>(R.id.mini_player_title_tv)
        val player = mini.audioSession.sessionManager.audioPlayer
        // The stand-in's tracks are short (8 s), so the queue may have moved on: the bar shows the session's track.
        awaitOnMainLooper { title.text.isNotEmpty() }
        // The title is compared with the session's current track, not a fixed name, since the
        // queue may have moved on.
        assertEquals(player.currentTrack()!!.mediaItem.name, title.text.toString())

        val playPause = mini.requireView().findViewById<View>(R.id.mini_player_play_pause_iv)
        // A selected icon stands for playing, so the test waits until it shows that before
        // pausing.
        awaitOnMainLooper { playPause.isSelected }
        playPause.performClick()
        // The looper is drained so the pause has taken effect before the player and icon are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.playersManager.activePlayer!!.isPlaying())
        assertFalse(playPause.isSelected)
        // The next tap resumes the song, and the icon follows.
        playPause.performClick()
        awaitOnMainLooper { playPause.isSelected }
        assertTrue(player.playersManager.activePlayer!!.isPlaying())

        // The index wraps: with 3 tracks and currentIndex 2, (2 + 1) % 3 = 0 picks the first
        // track.
        val next = player.tracks()[(player.currentIndex + 1) % player.tracks().size]
        mini.requireView().findViewById<View>(R.id.mini_player_next_iv).performClick()
        awaitOnMainLooper { title.text.toString() == next.mediaItem.name }
        assertEquals(next.id, player.currentTrack()!!.id)

        val swipeable = mini.requireView().findViewById<View>(R.id.mini_player_swipable_view)
        // A down and an up at the same point make a tap.
        swipeable.touch(MotionEvent.ACTION_DOWN, 0f)
        swipeable.touch(MotionEvent.ACTION_UP, 0f)
        assertNotNull(main.awaitStarted(AudioPlayerActivity::class.java))

        swipeable.touch(MotionEvent.ACTION_DOWN, 0f)
        // Ten moves of 100 px each carry the finger 1000 px down before the up, far enough to
        // count as a swipe.
        for (step in 1..10) swipeable.touch(MotionEvent.ACTION_MOVE, step * 100f)
        swipeable.touch(MotionEvent.ACTION_UP, 1000f)
        awaitOnMainLooper { main.supportFragmentManager.findFragmentByTag("MiniPlayerFragment") == null }
        // "no_session_id" is the value the session id takes once the session has ended.
        assertEquals("no_session_id", mini.audioSession.sessionManager.sessionIdSubject.value)
        assertTrue(main.supportFragmentManager.findFragmentByTag("MiniPlayerFragment") == null)
        assertFalse(main.findViewById<View>(R.id.wrapper_miniplayer_container).isShown)
        // The swipe stops the song; a song tapped afterwards plays.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.playersManager.activePlayer!!.isPlaying())
        list.songRow("Iron Groove").findViewById<View>(R.id.swipe_item_thumbnail_frame).performClick()
        awaitOnMainLooper { player.playersManager.activePlayer!!.isPlaying() }
        assertEquals("Iron Groove", player.currentTrack()!!.mediaItem.name)
    }

    /**
     * Set on each ACTION_DOWN and used as the down time of every event until the next down.
     */
    private var downTime = 0L

    private fun View.touch(action: Int, dy: Float) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
        // x stays at 10 and y is 10 + dy; 0 is the meta state.
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 10f, 10f + dy, 0)
        dispatchTouchEvent(event)
        // The event is handed back to MotionEvent's pool once it has been dispatched.
        event.recycle()
    }
}
