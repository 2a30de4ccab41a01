package zumba.com.syncplay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.playlist.PlaylistDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zumba.com.syncplay.view.main.MainActivity

/** The home feed, through the app's own wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : StandInTest() {

    @Test
    fun theFeedShowsBannersFeaturedAndPlaylistsAPlaylistOpensAndTheCacheServesItWhenTheServerIsDown() {
        val main = openMainScreenLoggedIn()
        awaitOnMainLooper { main.showsText("Monday class") }
        assertTrue(main.showsText("Monday class") && main.showsText("Cool-down"))
        val feed = main.findViewById<RecyclerView>(R.id.home_recycler_view)
        // itemCount - 1 is the last position. With an empty adapter this would be -1; adapter!!
        // throws if none is set.
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        awaitOnMainLooper { main.showsText("Sol de Verano") }
        assertTrue(main.showsText("Sol de Verano"))
        // A featured tile opens its link: "Sol de Verano" (syncgo://song/101) plays, and the mini player shows it.
        main.clickableRow("Sol de Verano").performClick()
        val playing = { main.findViewById<TextView>(R.id.mini_player_title_tv)?.text?.toString() }
        awaitOnMainLooper { playing() == "Sol de Verano" }
        assertEquals("Sol de Verano", playing())
        // Back to the top, where the carousel sits, so its views are bound again.
        feed.scrollToPosition(0)
        // The banner carousel shows once its first auto-advance tick (8 s) hands it the banners.
        awaitOnMainLooper(12) { main.showsText("New music is here") }
        assertTrue(main.showsText("New music is here"))

        val tile = ArrayList<View>()
        main.window.decorView.findViewsWithText(tile, "Monday class", View.FIND_VIEWS_WITH_TEXT)
        (tile.first { it.isShown }.parent as View).performClick()
        awaitOnMainLooper { main.supportFragmentManager.fragments.any { it is PlaylistDetailsFragment } }
        assertTrue(main.supportFragmentManager.fragments.any { it is PlaylistDetailsFragment })

        ApiStandIn.stop()
        val offline = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitOnMainLooper { offline.showsText("Monday class") }
        assertTrue(offline.showsText("Monday class"))
    }
}
