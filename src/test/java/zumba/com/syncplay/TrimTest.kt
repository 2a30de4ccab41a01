package zumba.com.syncplay

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.trim.TrimActivity

/**
 * P5: a playlist song's options open the trim screen, which plays the song (not the one played before); the start
 * dragged and saved is the playlist's, a slider released then cancelled leaves the playlist as it was, and a trimmed
 * song plays from its trim.
 */
@RunWith(RobolectricTestRunner::class)
class TrimTest : StandInTest() {

    @Test
    fun aSongsTrimIsDraggedAndSavedIntoThePlaylist() {
        val main = openMainScreenLoggedIn()
        val trim = main.openSolDeVeranosTrim()
        val subtitle = trim.findViewById<TextView>(R.id.trim_subtitle)
        awaitOnMainLooper { subtitle.text.startsWith("From 00:00 to 03:34") }
        assertEquals("From 00:00 to 03:34 (03:34)", subtitle.text.toString())
        assertEquals("TrimActivity", trim.audioSession.sessionManager.sessionIdSubject.value)
        trim.dragStartSliderToAQuarter()
        // The start slider at a quarter of the bar: 53 s into the 3:34 song.
        assertEquals(53, (trim.trimViewManager.getTrim().trimStartMs / 1000).toInt())

        trim.findViewById<View>(R.id.trim_save).performClick()
        val saved = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").let { it.contains("\"Trim\"") && it.contains("\"start\":53") } }
        awaitOnMainLooper(10) { saved() && trim.isFinishing }
        assertTrue(saved())
        assertTrue(trim.isFinishing)
    }

    @Test
    fun afterAnotherSongTheTrimmedSongShowsAndCancelLeavesThePlaylistsTrim() {
        // The playlists as the stand-in ships them (another test may have saved a trim).
        ApiStandIn.call("POST", "_admin/reset")
        val main = openMainScreenLoggedIn()
        main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view).songRow("Iron Groove")
            .findViewById<View>(R.id.swipe_item_thumbnail_frame).performClick()
        awaitOnMainLooper { main.audioSession.sessionManager.audioPlayer.currentTrack() != null }
        val trim = main.openSolDeVeranosTrim()
        val subtitle = trim.findViewById<TextView>(R.id.trim_subtitle)
        awaitOnMainLooper { subtitle.text.startsWith("From") }
        // Sol de Verano's length (3:34), not Iron Groove's (3:25), which played before.
        assertEquals("From 00:00 to 03:34 (03:34)", subtitle.text.toString())

        val playlists = { JSONObject(ApiStandIn.call("GET", "_admin/state?username=demo@example.com")).getJSONArray("playlists").toString() }
        val before = playlists()
        trim.dragStartSliderToAQuarter()
        // The re-trimmed song plays; the step that follows a release runs half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        trim.findViewById<View>(R.id.trim_cancel).performClick()
        awaitOnMainLooper(3) { playlists() != before }
        assertTrue(trim.isFinishing)
        assertEquals(before, playlists())
    }

    @Test
    fun aTrimmedSongPlaysFromItsTrim() {
        val main = openMainScreenLoggedIn()
        val token = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences_v2", 0).getString("access_token", null)
        ApiStandIn.call("POST", "v5/dcd/playlist/user",
            "{\"name\":\"Trimmed\",\"songs\":[{\"musicId\":\"101\",\"options\":[{\"optionType\":\"Trim\",\"start\":3,\"value\":\"200\"}]}]}", token)
        main.openPlaylist("Trimmed", "Sol de Verano").requireView()
            .findViewById<View>(R.id.three_images_two).performClick()
        val engine = { main.audioSession.sessionManager.audioPlayer.playersManager.activePlayer }
        awaitOnMainLooper { engine()?.isPlaying() == true }
        assertTrue(engine()!!.getCurrentPosition() >= 3000)
    }

    /** The trim screen that Monday class's Sol de Verano opens from its options. */
    private fun MainActivity.openSolDeVeranosTrim(): TrimActivity {
        val details = openPlaylist("Monday class", "Sol de Verano")
        openPlaylistSongOptions(details, "Sol de Verano").findViewById<View>(R.id.playlist_song_bs_trim).performClick()
        return Robolectric.buildActivity(TrimActivity::class.java, awaitStarted(TrimActivity::class.java)).setup().get()
    }

    /** Drags the start slider to a quarter of the bar and releases it. */
    private fun TrimActivity.dragStartSliderToAQuarter() {
        val slider = findViewById<View>(R.id.trim_left_slider)
        val bar = findViewById<View>(R.id.trim_progress)
        val downTime = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, bar.width / 4f, 10f, 0)
            slider.dispatchTouchEvent(event)
            event.recycle()
        }
    }

}
