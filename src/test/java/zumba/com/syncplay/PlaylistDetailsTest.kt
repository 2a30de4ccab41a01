package zumba.com.syncplay

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.playlist.options2.PlaylistVideoOptionsFragment
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A playlist's details: its header (total time), its songs tab, its videos tab and a video's options. */
@RunWith(RobolectricTestRunner::class)
class PlaylistDetailsTest : StandInTest() {

    @Test
    fun theDetailsShowTheHeaderAndTheSongsAndVideosTabs() {
        val main = openMainScreenLoggedIn()
        val details = main.openPlaylist("Monday class", "Perreo Suave").requireView()
        // Sol de Verano 3:34, Noche Caliente 3:18, Perreo Suave 3:07 and Iron Groove 3:25.
        assertTrue(main.showsText("13:24"))
        assertTrue(main.showsText("Sol de Verano") && main.showsText("Noche Caliente") && main.showsText("Perreo Suave"))

        details.findViewById<ViewPager>(R.id.playlist_view_pager).currentItem = 1
        awaitOnMainLooper { main.showsText("Sol de Verano routine") }
        assertTrue(main.showsText("Sol de Verano routine") && main.showsText("Noche Caliente routine"))

        // A video row's options open the playlist video sheet; its add to playlist opens the playlist picker.
        val rows = ArrayList<View>()
        details.findViewsWithText(rows, "Sol de Verano routine", View.FIND_VIEWS_WITH_TEXT)
        var row: View = rows.first { it.isShown }
        while (row.findViewById<View?>(R.id.view_image) == null) row = row.parent as View
        row.findViewById<View>(R.id.view_image).performClick()
        awaitOnMainLooper { allFragments(main.supportFragmentManager).any { it is PlaylistVideoOptionsFragment && it.view != null } }
        val sheet = allFragments(main.supportFragmentManager).first { it is PlaylistVideoOptionsFragment }.requireView()
        assertTrue(sheet.findViewById<View>(R.id.video_bs_add_to_playlist).isShown)
        sheet.findViewById<View>(R.id.video_bs_add_to_playlist).performClick()
        assertNotNull(main.awaitStarted(AddToPlaylistActivity::class.java))
    }

}
