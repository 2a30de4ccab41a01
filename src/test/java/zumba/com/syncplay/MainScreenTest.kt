/*
 * Visits every bottom tab, checking a text each one shows, then uses Music to test the back stack
 * and the exit on back. A category opened from Music raises backStackEntryCount to 1, and one back
 * press brings it to 0. On the tab root, the next back press only shows the "tap once again"
 * toast. The one after that finishes the activity.
 */
package zumba.com.syncplay

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The main screen's tabs and back stack, through the app's own wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : StandInTest() {

    @Test
    fun eachTabShowsItsScreenPushedScreensGoOnTheBackStackAndBackOnATabRootAsksAgain() {
        val main = openMainScreenLoggedIn()
        val tabs = mapOf(R.id.navigation_music to "Latin Rhythms", R.id.navigation_videos to "Basic steps",
            R.id.navigation_playlists to "Cool-down", R.id.navigation_home to "Your playlists")
        // mapOf keeps insertion order, so Home is visited last.
        for ((tab, shown) in tabs) {
            main.findViewById<View>(tab).performClick()
            awaitOnMainLooper { main.showsText(shown) }
            assertTrue(shown, main.showsText(shown))
        }

        // Music is a tab root that takes back presses (Home and Settings are modal: back is theirs to ignore).
        main.findViewById<View>(R.id.navigation_music).performClick()
        awaitOnMainLooper { main.showsText("Latin Rhythms") }
        val card = ArrayList<View>()
        main.window.decorView.findViewsWithText(card, "Latin Rhythms", View.FIND_VIEWS_WITH_TEXT)
        (card.first { it.isShown }.parent as View).performClick()
        awaitOnMainLooper { main.supportFragmentManager.backStackEntryCount == 1 }
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        main.onBackPressedDispatcher.onBackPressed()
        awaitOnMainLooper { main.supportFragmentManager.backStackEntryCount == 0 }
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)

        main.onBackPressedDispatcher.onBackPressed()
        // The first back press on a root only shows the toast and leaves the activity running.
        assertEquals(main.getString(R.string.toast_tap_once_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // A second press right after the toast finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
