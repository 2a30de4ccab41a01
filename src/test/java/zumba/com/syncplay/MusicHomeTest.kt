/*
 * Opens the Music tab and checks its header and three category names. It then opens all songs
 * through the header link and, after a back press, the Toning category. Both routes list Iron
 * Groove, so the fragment type tells them apart: SongsFragment for all songs, CategoryFragment for
 * the category.
 */
package zumba.com.syncplay

import android.view.View
import categories.CategoryFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import songlist.SongsFragment

/** The MUSIC tab's landing, through the app's own wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MusicHomeTest : StandInTest() {

    @Test
    fun theLandingShowsItsHeaderAndCategoriesAndOpensAllSongsAndACategory() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_music).performClick()
        awaitOnMainLooper { main.showsText("Toning") }
        // The wait is on Toning; the asserts then check all three categories.
        assertTrue(main.showsText("Latin Rhythms") && main.showsText("Warm-up & Cool-down") && main.showsText("Toning"))

        main.findViewById<View>(R.id.landing_header_browse_all_tv).performClick()
        awaitOnMainLooper { main.showsText("Iron Groove") }
        assertTrue(main.supportFragmentManager.fragments.any { it is SongsFragment })
        assertTrue(main.showsText("Iron Groove") && main.showsText("Noche Caliente"))
        main.onBackPressedDispatcher.onBackPressed()
        // Waiting until Iron Groove is gone means the later wait for it can only pass on the
        // category's list, not the leftover song list.
        awaitOnMainLooper { !main.showsText("Iron Groove") }

        val card = ArrayList<View>()
        main.window.decorView.findViewsWithText(card, "Toning", View.FIND_VIEWS_WITH_TEXT)
        (card.first { it.isShown }.parent as View).performClick()
        awaitOnMainLooper { main.showsText("Iron Groove") }
        assertTrue(main.supportFragmentManager.fragments.any { it is CategoryFragment })
        assertTrue(main.showsText("Iron Groove"))
    }
}
