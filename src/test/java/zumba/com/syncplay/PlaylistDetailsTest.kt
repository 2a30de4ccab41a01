package zumba.com.syncplay

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.playlist.PlaylistDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** L2: a playlist's details: its header (total time), its songs tab and its videos tab. */
@RunWith(RobolectricTestRunner::class)
class PlaylistDetailsTest {

    @Test
    fun theDetailsShowTheHeaderAndTheSongsAndVideosTabs() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_playlists).performClick()
        awaitOnMainLooper { main.showsText("Monday class") }
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, "Monday class", View.FIND_VIEWS_WITH_TEXT)
        (found.first { it.isShown }.parent as View).performClick()
        awaitOnMainLooper { main.showsText("Perreo Suave") }
        // Sol de Verano 3:34, Noche Caliente 3:18, Perreo Suave 3:07 and Iron Groove 3:25.
        assertTrue(main.showsText("13:24"))
        assertTrue(main.showsText("Sol de Verano") && main.showsText("Noche Caliente") && main.showsText("Perreo Suave"))

        val details = main.supportFragmentManager.fragments.first { it is PlaylistDetailsFragment }.requireView()
        details.findViewById<ViewPager>(R.id.playlist_view_pager).currentItem = 1
        awaitOnMainLooper { main.showsText("Sol de Verano routine") }
        assertTrue(main.showsText("Sol de Verano routine") && main.showsText("Noche Caliente routine"))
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
