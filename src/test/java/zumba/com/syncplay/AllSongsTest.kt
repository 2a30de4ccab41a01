package zumba.com.syncplay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mirorix.MiroRixFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** All songs (the music landing's browse all), through the app's own wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AllSongsTest : StandInTest() {

    @Test
    fun allSongsListTheCatalogueAndARowsInfoButtonOpensTheSongOptions() {
        val main = openMainScreenLoggedIn()
        val list = main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)
        assertEquals(8, list.adapter!!.itemCount)

        // Position 7 is the last row; it must be laid out before the attached children are
        // searched.
        list.scrollToPosition(7)
        awaitOnMainLooper { main.showsText("Wake Up Beat") }
        // Only attached children are scanned, not adapter positions, which is why the scroll and
        // wait come first.
        val wakeUp = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.image_text_text).text == "Wake Up Beat" }
        wakeUp.findViewById<View>(R.id.view_image).performClick()
        awaitOnMainLooper { main.supportFragmentManager.fragments.any { it is MiroRixFragment } }
        val options = main.supportFragmentManager.fragments.first { it is MiroRixFragment } as MiroRixFragment
        assertEquals("Wake Up Beat", options.requireView().findViewById<android.widget.TextView>(R.id.mediaItemName).text.toString())
    }
}
