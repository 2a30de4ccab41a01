package zumba.com.syncplay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import audioplayback.AudioSessionWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import songlist.SongsFragment

/**
 * A song's tap plays the list from it through the audio session, the media session service (MediaService) and
 * the local ExoPlayer engine, with the stand-in's generated tracks (8 s each); the media session's commands (as the
 * notification sends them) pause, resume, go back and seek; the session's controls skip.
 */
@RunWith(RobolectricTestRunner::class)
class PlayMusicTest : StandInTest() {

    @Test
    fun aSongsTapPlaysItAndTheMediaSessionControlsTheQueue() {
        val main = openMainScreenLoggedIn()
        val list = main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)
        val session = (main.supportFragmentManager.fragments.first { it is SongsFragment } as SongsFragment).presenter.audioSession
        val row = list.songRow("Iron Groove")
        row.findViewById<View>(R.id.swipe_item_thumbnail_frame).performClick()
        awaitOnMainLooper { session.playingTrack() == "106" }
        assertEquals("106", session.playingTrack())

        val controller = session.sessionManager.mediaSession!!
        controller.pause()
        awaitOnMainLooper { !session.engine().isPlaying }
        assertFalse(session.engine().isPlaying)
        controller.play()
        awaitOnMainLooper { session.engine().isPlaying }
        assertTrue(session.engine().isPlaying)

        session.playerStatus.skipToNext()
        awaitOnMainLooper { session.loadedTrack() == "108" }
        assertEquals("108", session.loadedTrack())
        controller.seekToPrevious()
        // Loaded and playing: its source is set, so a seek is not undone by the load.
        awaitOnMainLooper { session.loadedTrack() == "106" && session.engine().isPlaying }
        assertEquals("106", session.loadedTrack())

        controller.pause()
        controller.seekTo(2000)
        awaitOnMainLooper { session.engine().currentPosition >= 2000 }
        assertTrue(session.engine().currentPosition >= 2000)
    }

    @Test
    fun aCategorysPlayButtonPlaysItsSongs() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_music).performClick()
        awaitOnMainLooper { main.showsText("Toning") }
        val card = ArrayList<View>()
        main.window.decorView.findViewsWithText(card, "Toning", View.FIND_VIEWS_WITH_TEXT)
        (card.first { it.isShown }.parent as View).performClick()
        awaitOnMainLooper { main.showsText("Iron Groove") }
        val category = main.supportFragmentManager.fragments.first { it is categories.CategoryFragment }
            .childFragmentManager.fragments.first { it is categories2.CategoriesFragment } as categories2.CategoriesFragment

        category.requireView().findViewById<View>(R.id.three_images_two).performClick()
        awaitOnMainLooper { category.audioSession.playingTrack() == "106" }
        assertEquals("106", category.audioSession.playingTrack())
        assertEquals("music_category_14", category.audioSession.sessionManager.sessionIdSubject.value)
    }

    @Test
    fun aPlaylistsPlaySkipsTheSongsTheUserMayNotPlay() {
        val main = openMainScreenLoggedIn("basic@example.com", "basic1234")
        val token = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences_v2", 0).getString("access_token", null)
        // Ritmo Total is exclusive to premium members; a basic member's playlist holds it but may not play it.
        ApiStandIn.call("POST", "v5/dcd/playlist/user", "{\"name\":\"Mixed\",\"songs\":[{\"musicId\":\"103\"},{\"musicId\":\"101\"}]}", token)
        val details = main.openPlaylist("Mixed", "Sol de Verano").requireView()
        details.findViewById<View>(R.id.three_images_two).performClick()
        val session = main.audioSession
        awaitOnMainLooper { session.playingTrack() != null }
        assertEquals("101", session.playingTrack())
    }

    private fun AudioSessionWrapper.engine() = sessionManager.audioPlayer.playersManager.activePlayer!!.getPlayer()

    private fun AudioSessionWrapper.loadedTrack() = sessionManager.audioPlayer.currentTrack()?.id

    /** The music id of the track the engine is playing, or null while it is not playing. */
    private fun AudioSessionWrapper.playingTrack(): String? =
        sessionManager.audioPlayer.currentTrack()?.mediaItem?.mediaId?.takeIf { sessionManager.audioPlayer.playersManager.activePlayer?.getPlayer()?.isPlaying == true }
}
