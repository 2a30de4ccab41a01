package zumba.com.syncplay

import android.view.View
import app.favorites.FavoriteVideosFragment
import app.videos.options.VideoOptionsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.video.VideoPlayerActivity

/**
 * The VIDEOS tab lists all videos; a video's options add it to the favourites, which the MUSIC tab's favourites
 * list, and the options there take it out again; a video category opens from the player's list.
 */
@RunWith(RobolectricTestRunner::class)
class VideosTest : StandInTest() {

    private val favourites = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").substringAfter("favoriteVideos").substringBefore("]") }

    @Test
    fun allVideosListAndAVideoIsAddedToTheFavouritesAndRemoved() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_videos).performClick()
        awaitOnMainLooper { main.showsText("Basic steps") }
        assertTrue(listOf("Basic steps", "Noche Caliente routine", "Sol de Verano routine", "Wake Up Beat breakdown").all { main.showsText(it) })

        main.toggleFavourite("Basic steps")
        awaitOnMainLooper { favourites().contains("\"204\"") }
        assertTrue(favourites().contains("\"204\""))

        main.findViewById<View>(R.id.navigation_music).performClick()
        awaitOnMainLooper { main.findViewById<View?>(R.id.landing_header_favourite_tv)?.isShown == true }
        main.findViewById<View>(R.id.landing_header_favourite_tv).performClick()
        awaitOnMainLooper { main.hasFragment<FavoriteVideosFragment>() && main.showsText("Basic steps") }
        assertTrue(main.hasFragment<FavoriteVideosFragment>() && main.showsText("Basic steps"))
        main.toggleFavourite("Basic steps")
        awaitOnMainLooper { !favourites().contains("\"204\"") }
        assertFalse(favourites().contains("\"204\""))
    }

    @Test
    fun aVideoCategoryOpensFromThePlayersList() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_videos).performClick()
        awaitOnMainLooper { main.showsText("Basic steps") }
        main.videoRow("Basic steps").performClick()
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, main.awaitStarted(VideoPlayerActivity::class.java)).setup().get()
        awaitOnMainLooper { player.showsText("Tutorials") }
        player.clickableRow("Tutorials").performClick()
        awaitOnMainLooper { main.hasFragment<categories.CategoryFragment>() && main.showsText("Wake Up Beat breakdown") }
        assertTrue(main.showsText("Wake Up Beat breakdown") && player.isFinishing)
    }

    /** The video [title]'s options and their favourite row. */
    private fun MainActivity.toggleFavourite(title: String) {
        allFragments(supportFragmentManager).filterIsInstance<VideoOptionsFragment>().forEach { it.dismissNow() }
        videoRow(title).findViewById<View>(R.id.view_image).performClick()
        awaitOnMainLooper { allFragments(supportFragmentManager).any { it is VideoOptionsFragment && it.view != null } }
        allFragments(supportFragmentManager).first { it is VideoOptionsFragment }.requireView()
            .findViewById<View>(R.id.video_bs_fav_unfav_tv).performClick()
    }

    /** The clickable row of the video [title] in the list shown. */
    private fun MainActivity.videoRow(title: String): View {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        var row: View = found.last { it.isShown }
        while (row.id != R.id.swipe_row_frame) row = row.parent as View
        return row
    }
}
