/*
 * Drives the song options sheet on the all-songs list of a logged-in main screen. Clicking a row's
 * image opens the sheet. The test checks whether the watch-video control shows, clicks it or
 * add-to-playlist, and waits for the matching activity to start. openOptions polls the main looper
 * until the sheet's fragment has a view.
 */
package zumba.com.syncplay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mirorix.MiroRixFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.video.VideoPlayerActivity

/** The song options sheet's related video and add to playlist, through the app's own wiring. */
@RunWith(RobolectricTestRunner::class)
class SongOptionsTest : StandInTest() {

    @Test
    fun aSongWithAVideoOffersItAndAnySongCanGoToAPlaylist() {
        val main = openMainScreenLoggedIn()
        val list = main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)

        val ironGroove = openOptions(main, list, "Iron Groove")
        // A hidden watch-video control is how this row's sheet shows it has no related video.
        assertFalse(ironGroove.findViewById<View>(R.id.track_bs_watch_video).isShown)
        ironGroove.findViewById<View>(R.id.track_bs_add_to_playlist).performClick()
        assertEquals(AddToPlaylistActivity::class.java.name, main.awaitStarted(AddToPlaylistActivity::class.java)?.component?.className)

        // openOptions only searches laid-out children, so a later row must be scrolled into view
        // and shown before its sheet can be opened.
        list.scrollToPosition(7)
        awaitOnMainLooper { main.showsText("Wake Up Beat") }
        val wakeUp = openOptions(main, list, "Wake Up Beat")
        assertTrue(wakeUp.findViewById<View>(R.id.track_bs_watch_video).isShown)
        wakeUp.findViewById<View>(R.id.track_bs_watch_video).performClick()
        assertEquals(VideoPlayerActivity::class.java.name, main.awaitStarted(VideoPlayerActivity::class.java)?.component?.className)
    }

    /** The options sheet of the row [name]: its view. */
    private fun openOptions(main: MainActivity, list: RecyclerView, name: String): View {
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.image_text_text).text == name }
            .findViewById<View>(R.id.view_image).performClick()
        // The sheet appears after the click is handled, so requireView would throw if called
        // before the fragment has a view.
        awaitOnMainLooper { main.supportFragmentManager.fragments.any { it is MiroRixFragment && it.view != null } }
        // last picks the newest sheet, since the first one opened may still be in the manager.
        return main.supportFragmentManager.fragments.last { it is MiroRixFragment }.requireView()
    }
}
