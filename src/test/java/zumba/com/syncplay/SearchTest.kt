/*
 * Opens the music tab and starts search through the landing toolbar's first menu item, as a tap
 * would. It then types a query into the search fragment's SearchView. The results must show the
 * matching song and must not show a song that does not match.
 */
package zumba.com.syncplay

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.search.SearchFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search from the music landing's search button, through the app's own wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : StandInTest() {

    @Test
    fun aQueryFromTheMusicLandingShowsTheMatchingSongsOnly() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_music).performClick()
        // Waits for the landing to load before its toolbar is used.
        awaitOnMainLooper { main.showsText("Toning") }
        val landingBar = main.findViewById<Toolbar>(R.id.toolbar_landing)
        // performIdentifierAction runs the first menu item's action as a tap would; that item is
        // the search entry.
        landingBar.menu.performIdentifierAction(landingBar.menu.getItem(0).itemId, 0)
        awaitOnMainLooper { main.supportFragmentManager.fragments.any { it is SearchFragment } }
        val search = main.supportFragmentManager.fragments.first { it is SearchFragment }

        // submit is false, so only the query text changes and the results must follow the text
        // without a submit.
        search.requireView().firstViewOf<SearchView>()!!.setQuery("Noche", false)
        // Waits for both conditions together, so the asserts do not see the list part-way through
        // filtering.
        awaitOnMainLooper { main.showsText("Noche Caliente") && !main.showsText("Iron Groove") }
        assertTrue(main.showsText("Noche Caliente"))
        assertFalse(main.showsText("Iron Groove"))
    }
}
