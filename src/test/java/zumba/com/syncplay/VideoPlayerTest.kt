/*
 * Holds two logged-in flows on VideoPlayerActivity, each built from the intent the main screen
 * started. The first plays the last shown Basic steps row and checks that the item's URI ends in
 * /media/video/204.mp4. It then toggles play/pause twice and drives the seek bar to 50, expecting
 * the position to reach about half the duration. The second moves the Monday class pager to its
 * video page and plays the routine (201.mp4), scrolls the side list to a later video, and steps
 * next to 202.mp4 and back. exo is the videoSession's player, read fresh inside every wait.
 */
package zumba.com.syncplay

import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.video.VideoPlayerActivity

/**
 * A video's tap opens the video player, which plays it from the stand-in's URL; play/pause and the seek bar
 * control it. A playlist's video plays with the playlist's other videos in the side list, and next and previous move
 * between them.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest : StandInTest() {

    @Test
    fun aVideoPlaysFromItsUrlAndItsControlsPauseResumeAndSeek() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_videos).performClick()
        awaitOnMainLooper { main.showsText("Basic steps") }
        // Several shown views can carry this title, so the clickable ancestor of the last shown
        // one is tapped.
        main.clickableRow("Basic steps", last = true).performClick()
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, main.awaitStarted(VideoPlayerActivity::class.java)).setup().get()
        val exo = player.videoSession.player
        // Playback starts asynchronously after the media loads, so isPlaying is polled rather than
        // asserted at once.
        awaitOnMainLooper { exo.isPlaying }
        assertTrue(exo.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/video/204.mp4"))

        player.findViewById<View>(R.id.video_player_play_pause).performClick()
        awaitOnMainLooper { !exo.isPlaying }
        assertFalse(exo.isPlaying)
        player.findViewById<View>(R.id.video_player_play_pause).performClick()
        awaitOnMainLooper { exo.isPlaying }
        assertTrue(exo.isPlaying)

        // The user drags the seek bar to its middle: the video goes to half its length.
        val seekBar = player.findViewById<SeekBar>(R.id.video_player_seekbar)
        seekBar.progress = 50
        // Setting progress in code reports fromUser as false, so the listener is called directly
        // with true to take the user-drag path.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 50, true)
        // One second of slack below the midpoint: for a duration of 8000 ms, the position must
        // reach 8000 / 2 - 1000 = 3000.
        awaitOnMainLooper { exo.currentPosition >= exo.duration / 2 - 1000 }
        assertTrue(exo.currentPosition >= exo.duration / 2 - 1000)
    }

    @Test
    fun aPlaylistsVideosShowInTheSideListAndNextAndPreviousMoveBetweenThem() {
        val main = openMainScreenLoggedIn()
        val details = main.openPlaylist("Monday class", "Perreo Suave").requireView()
        // Page index 1 of the pager is the one that shows the playlist's videos, as the following
        // wait for the routine title confirms.
        details.findViewById<ViewPager>(R.id.playlist_view_pager).currentItem = 1
        awaitOnMainLooper { main.showsText("Sol de Verano routine") }
        main.clickableRow("Sol de Verano routine", last = true).performClick()
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, main.awaitStarted(VideoPlayerActivity::class.java)).setup().get()
        val exo = player.videoSession.player
        // Gives the file name of the current item only while it plays, and null otherwise, so a
        // single wait covers both the switch and the start.
        val playing = { exo.currentMediaItem?.localConfiguration?.uri?.lastPathSegment.takeIf { exo.isPlaying } }
        awaitOnMainLooper { playing() == "201.mp4" }
        assertEquals("201.mp4", playing())
        val list = player.findViewById<RecyclerView>(R.id.video_player_list_recycler_view)
        // More than three items means the side list holds the playlist's other videos, not just
        // the one playing.
        awaitOnMainLooper { list.adapter!!.itemCount > 3 }
        // Each poll scrolls one list height further, so lower rows get laid out until Noche
        // Caliente routine is shown.
        awaitOnMainLooper {
            list.scrollBy(0, list.height)
            player.showsText("Noche Caliente routine")
        }
        assertTrue(player.showsText("Noche Caliente routine"))

        // Next moves from 201.mp4 to 202.mp4, and previous then returns to 201.mp4.
        player.findViewById<View>(R.id.video_player_next).performClick()
        awaitOnMainLooper { playing() == "202.mp4" }
        assertEquals("202.mp4", playing())
        player.findViewById<View>(R.id.video_player_previous).performClick()
        awaitOnMainLooper { playing() == "201.mp4" }
        assertEquals("201.mp4", playing())
    }
}
