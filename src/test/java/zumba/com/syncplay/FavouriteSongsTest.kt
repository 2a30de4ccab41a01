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
import zumba.com.syncplay.view.main.MainActivity

/** A song's options add it to the favourites and take it out again. */
@RunWith(RobolectricTestRunner::class)
class FavouriteSongsTest : StandInTest() {

    @Test
    fun theOptionsFavouriteRowAddsAndRemovesTheSongAndTheListMarkFollows() {
        val main = openMainScreenLoggedIn()
        val list = main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)
        // The song starts out not favoured; both later steps depend on this.
        assertFalse(list.row("Iron Groove").findViewById<View>(R.id.image_text_image_two).isShown)

        val row = toggleFromOptions(main, list, expectedText = "Add to favorites")
        // The quoted id "106" must show up in the favourites part once Iron Groove is added.
        awaitOnMainLooper { favourites().contains("\"106\"") }
        assertTrue(favourites().contains("\"106\""))
        // The row view returned by the toggle is the one whose mark must now show.
        awaitOnMainLooper { row.findViewById<View>(R.id.image_text_image_two).isShown }
        assertTrue(row.findViewById<View>(R.id.image_text_image_two).isShown)

        toggleFromOptions(main, list, expectedText = "Remove from favorites")
        awaitOnMainLooper { !favourites().contains("\"106\"") }
        assertFalse(favourites().contains("\"106\""))
    }

    /** Opens Iron Groove's options and taps the favourite row, whose text it checks first. */
    private fun toggleFromOptions(main: MainActivity, list: RecyclerView, expectedText: String): View {
        val row = list.row("Iron Groove")
        row.findViewById<View>(R.id.view_image).performClick()
        awaitOnMainLooper { main.supportFragmentManager.fragments.any { it is MiroRixFragment } }
        val options = main.supportFragmentManager.fragments.first { it is MiroRixFragment } as MiroRixFragment
        val favouriteRow = options.requireView().findViewById<TextView>(R.id.track_bs_fav_unfav_tv)
        // The text proves the sheet knows the song's current state before the tap: "Add" the first
        // time, "Remove" the second.
        assertEquals(expectedText, favouriteRow.text.toString())
        favouriteRow.performClick()
        // Waiting for the sheet to close lets the next toggle's first { it is MiroRixFragment }
        // find a new sheet, not this one.
        awaitOnMainLooper { main.supportFragmentManager.fragments.none { it is MiroRixFragment } }
        return row
    }

    /**
     * Only laid-out children are searched, and first throws when no row has the name.
     */
    private fun RecyclerView.row(name: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.image_text_text).text == name }

    /**
     * substringBefore returns the whole text when "favoriteVideos" is missing, so the search then
     * covers all of it.
     */
    private fun favourites() = ApiStandIn.call("GET", "_admin/state?username=demo@example.com").substringBefore("\"favoriteVideos\"")
}
