/*
 * Logs in, opens the MUSIC tab and taps the Latin Rhythms card, then its details subtitle. It
 * checks that CategoriesListFragment lists Salsa and Reggaeton under a Latin Rhythms subtitle, and
 * that tapping Salsa turns that subtitle to Salsa. Each step waits with awaitOnMainLooper, because
 * answers arrive off the main thread.
 */
package zumba.com.syncplay

import android.view.View
import android.widget.TextView
import app.categories.CategoriesListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A music category with sub-categories lists them (app/categories) from its title. */
@RunWith(RobolectricTestRunner::class)
class SubCategoriesTest : StandInTest() {

    @Test
    fun aParentCategoryListsItsSubCategories() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_music).performClick()
        awaitOnMainLooper { main.showsText("Latin Rhythms") }
        val card = ArrayList<View>()
        // findViewsWithText can also match views that are not shown, so only a shown one is used.
        main.window.decorView.findViewsWithText(card, "Latin Rhythms", View.FIND_VIEWS_WITH_TEXT)
        (card.first { it.isShown }.parent as View).performClick()
        // The nullable lookup lets the wait poll before the details screen exists, when
        // findViewById gives null.
        awaitOnMainLooper { main.findViewById<View?>(R.id.category_details_subtitle)?.isShown == true }

        main.findViewById<View>(R.id.category_details_subtitle).performClick()
        awaitOnMainLooper { main.hasFragment<CategoriesListFragment>() && main.showsText("Reggaeton") }
        assertTrue(main.showsText("Salsa") && main.showsText("Reggaeton"))
        val subtitle = main.findViewById<TextView>(R.id.categories_list_subtitle)
        assertEquals("Latin Rhythms", subtitle.text.toString())

        val row = ArrayList<View>()
        // The search is limited to the list's recycler, so the match is a Salsa row.
        main.findViewById<View>(R.id.categories_list_recycler).findViewsWithText(row, "Salsa", View.FIND_VIEWS_WITH_TEXT)
        (row.first { it.isShown }.parent as View).performClick()
        // The same subtitle view is polled, so the choice updates the open list in place.
        awaitOnMainLooper { subtitle.text.toString() == "Salsa" }
        assertEquals("Salsa", subtitle.text.toString())
    }
}
