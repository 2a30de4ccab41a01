package zumba.com.syncplay

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.adapteritems.MusicAdapterItem

/** The sort drawer (app/filters) on all songs, through the app's own wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SortDrawerTest : StandInTest() {

    @Test
    fun recentlyAddedChosenInTheDrawerPutsTheNewestSongFirst() {
        val main = openMainScreenLoggedIn()
        val songs = main.openAllSongs()
        val list = songs.findViewById<RecyclerView>(R.id.base_media_list_recycler_view)
        // The list's first entry (the adapter's list: after a move the view keeps its anchor row in sight).
        val firstRow = { ((list.adapter as ListAdapter<*, *>).currentList.first() as MusicAdapterItem).music.name }
        assertEquals("Iron Groove", firstRow())

        // The drawer is swiped open from the end edge and shut again (without the slide, which needs drawn frames);
        // its choice applies when it closes.
        val drawer = songs as DrawerLayout
        drawer.openDrawer(GravityCompat.END, false)
        songs.findViewById<View>(R.id.filters_radio_recently_added).performClick()
        drawer.closeDrawer(GravityCompat.END, false)
        awaitOnMainLooper { firstRow() == "Last Stretch" }
        assertEquals("Last Stretch", firstRow())
    }
}
