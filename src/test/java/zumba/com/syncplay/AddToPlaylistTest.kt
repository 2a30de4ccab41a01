package zumba.com.syncplay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mirorix.MiroRixFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity

/** L6: a song's add to playlist lists the user's playlists; the one picked gets the song in the slot its category fits. */
@RunWith(RobolectricTestRunner::class)
class AddToPlaylistTest {

    @Test
    fun aSongIsAddedToThePickedPlaylist() {
        val main = openMainScreenLoggedIn()
        val list = main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)
        list.songRow("Noche Caliente")
            .findViewById<View>(R.id.view_image).performClick()
        awaitOnMainLooper { main.supportFragmentManager.fragments.any { it is MiroRixFragment && it.view != null } }
        main.supportFragmentManager.fragments.last { it is MiroRixFragment }.requireView()
            .findViewById<View>(R.id.track_bs_add_to_playlist).performClick()

        val picker = Robolectric.buildActivity(AddToPlaylistActivity::class.java, main.awaitStarted(AddToPlaylistActivity::class.java)).setup().get()
        awaitOnMainLooper { picker.showsText("Cool-down") }
        val found = ArrayList<View>()
        picker.window.decorView.findViewsWithText(found, "Cool-down", View.FIND_VIEWS_WITH_TEXT)
        var row: View = found.first { it.isShown }
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        val added = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").let { it.substring(it.indexOf("Cool-down")).contains("\"102\"") } }
        awaitOnMainLooper(10) { added() && picker.isFinishing }
        assertTrue(added())
        assertTrue(picker.isFinishing)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = ApiStandIn.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStandIn.stop()
    }
}
