package zumba.com.syncplay

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import audio.player.engine.AudioPlayerBase
import com.meldetor.player.audio.model.AudioTrack
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.trim.TrimActivity

/**
 * A playlist song's options open the trim screen, which plays the song (not the one played before); a moving slider
 * pauses it and shows the sliders' range, a released one plays it again inside the range, and the range saved is the
 * playlist's; a slider released then cancelled leaves the playlist as it was, and the closed screen's song stops; a
 * trimmed song plays from its trim.
 */
@RunWith(RobolectricTestRunner::class)
class TrimTest : StandInTest() {

    @Test
    fun aSongsTrimIsDraggedAndSavedIntoThePlaylist() {
        val main = openMainScreenLoggedIn()
        val trim = main.openSolDeVeranosTrim().get()
        val subtitle = trim.findViewById<TextView>(R.id.trim_subtitle)
        awaitOnMainLooper { subtitle.text.startsWith("From 00:00 to 03:34") }
        assertEquals("From 00:00 to 03:34 (03:34)", subtitle.text.toString())
        assertEquals("TrimActivity", trim.audioSession.sessionManager.sessionIdSubject.value)
        val engine = { main.audioSession.sessionManager.audioPlayer.playersManager.activePlayer!! }
        awaitOnMainLooper { engine().isPlaying() }
        val seeks = ArrayList<Long>()
        main.audioSession.sessionManager.audioPlayer.controls.seekTo.subscribe { seeks.add(it) }
        val loads = ArrayList<AudioTrack>()
        (engine() as AudioPlayerBase).trackLoadSubject.subscribe { loads.add(it.first) }
        trim.touchSlider(R.id.trim_left_slider, 0.25f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The released start slider's re-trimmed song is loaded again (a moment later on a busy machine) and plays.
        awaitOnMainLooper { loads.any { it.trimStartMs > 0 } && engine().isPlaying() }
        trim.touchSlider(R.id.trim_right_slider, 0.75f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE)
        // While the end slider moves, the song is paused and the line shows a quarter to three quarters of 3:34.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(engine().isPlaying())
        assertEquals("From 00:53 to 02:40 (01:47)", subtitle.text.toString())
        trim.touchSlider(R.id.trim_right_slider, 0.75f, MotionEvent.ACTION_UP)
        // Within a second of the release the song plays again, inside the new range.
        seeks.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(engine().isPlaying())
        // The stand-in's songs last 8 s: the player is asked for a position inside the range (shortly before its end).
        assertTrue(seeks.last() in 53_000L..160_500L)
        assertEquals("From 00:53 to 02:40 (01:47)", subtitle.text.toString())

        trim.findViewById<View>(R.id.trim_save).performClick()
        val saved = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").let { it.contains("{\"optionType\":\"Trim\",\"start\":53,\"value\":\"160\"}") } }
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
        val trimScreen = main.openSolDeVeranosTrim()
        val trim = trimScreen.get()
        val subtitle = trim.findViewById<TextView>(R.id.trim_subtitle)
        awaitOnMainLooper { subtitle.text.startsWith("From") }
        // Sol de Verano's length (3:34), not Iron Groove's (3:25), which played before.
        assertEquals("From 00:00 to 03:34 (03:34)", subtitle.text.toString())

        val playlists = { JSONObject(ApiStandIn.call("GET", "_admin/state?username=demo@example.com")).getJSONArray("playlists").toString() }
        val before = playlists()
        trim.touchSlider(R.id.trim_left_slider, 0.25f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
        // The re-trimmed song plays; the step that follows a release runs half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        trim.findViewById<View>(R.id.trim_cancel).performClick()
        awaitOnMainLooper(3) { playlists() != before }
        assertTrue(trim.isFinishing)
        assertEquals(before, playlists())

        // The closed screen's song stops; a song tapped afterwards plays.
        val engine = { main.audioSession.sessionManager.audioPlayer.playersManager.activePlayer!! }
        assertTrue(engine().isPlaying())
        trimScreen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(engine().isPlaying())
        main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view).songRow("Iron Groove")
            .findViewById<View>(R.id.swipe_item_thumbnail_frame).performClick()
        awaitOnMainLooper { engine().isPlaying() }
        assertEquals("Iron Groove", main.audioSession.sessionManager.audioPlayer.currentTrack()!!.mediaItem.name)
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
    private fun MainActivity.openSolDeVeranosTrim(): ActivityController<TrimActivity> {
        val details = openPlaylist("Monday class", "Sol de Verano")
        openPlaylistSongOptions(details, "Sol de Verano").findViewById<View>(R.id.playlist_song_bs_trim).performClick()
        return Robolectric.buildActivity(TrimActivity::class.java, awaitStarted(TrimActivity::class.java)).setup()
    }

    /** Sends [actions] (down, move, up) to the slider [sliderId] at [fraction] of the bar. */
    private fun TrimActivity.touchSlider(sliderId: Int, fraction: Float, vararg actions: Int) {
        val slider = findViewById<View>(sliderId)
        val bar = findViewById<View>(R.id.trim_progress)
        val downTime = SystemClock.uptimeMillis()
        for (action in actions) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, bar.width * fraction, 10f, 0)
            slider.dispatchTouchEvent(event)
            event.recycle()
        }
    }

}
