package zumba.com.syncplay

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.home.HomeFragment
import app.playlist.PlaylistDetailsFragment
import categories.CategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.video.VideoPlayerActivity
import zumba.com.syncplay.view.webview.WebViewActivity

/** Deep links and notification taps, routed by DeeplinkRouter on the logged-in main screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : StandInTest() {

    @Test
    fun eachLinkOpensItsScreen() {
        openMainScreenLoggedIn()
        assertTrue(open("syncgo://category-music/10") { it.hasFragment<CategoryFragment>() })
        assertTrue(open("syncgo://category-video/50") { it.hasFragment<CategoryFragment>() })
        assertTrue(open("syncgo://playlist/user/1004") { it.hasFragment<PlaylistDetailsFragment>() })
        assertTrue(open("syncgo://home") { it.showsText("Your playlists") })
        var video: Intent? = null
        assertTrue(open("syncgo://video/201") { video = video ?: it.awaitStarted(VideoPlayerActivity::class.java); video != null })

        // A notification tap carries its link, or a web page, in the intent's extras.
        val app = RuntimeEnvironment.getApplication()
        val tap = Intent(app, MainActivity::class.java).putExtra("deeplink", "syncgo://playlist/user/1007")
        assertTrue(launch(tap) { it.hasFragment<PlaylistDetailsFragment>() })
        var web: Intent? = null
        assertTrue(launch(Intent(app, MainActivity::class.java).putExtra("url", "https://www.fitness.example/news")) {
            web = web ?: it.awaitStarted(WebViewActivity::class.java)
            web != null
        })
        assertEquals("https://www.fitness.example/news", web!!.getStringExtra("extra_url"))
    }

    @Test
    fun theMainScreenGoesOnAfterTheBackgroundAndALinkFoundByAppsFlyerPlaysItsSong() {
        val main = openMainScreenLoggedIn()
        // Home pressed, then the app brought back over 5 s later (a new launch for AppsFlyer): the process goes on (it
        // ended a second after the return), and a tab still opens.
        val steps = InstrumentationRegistry.getInstrumentation()
        steps.callActivityOnPause(main)
        steps.callActivityOnStop(main)
        awaitOnMainLooper(6) { false }
        steps.callActivityOnRestart(main)
        steps.callActivityOnStart(main)
        steps.callActivityOnResume(main)
        main.findViewById<View>(R.id.navigation_music).performClick()
        awaitOnMainLooper(3) { false }
        assertTrue(main.showsText("Latin Rhythms"))

        // The link's deep_link_value is AppsFlyer's link: Home shows, and Wake Up Beat (song 105) plays.
        val playing = { it: MainActivity -> it.findViewById<TextView>(R.id.mini_player_title_tv)?.text?.toString() == "Wake Up Beat" }
        var linked: MainActivity? = null
        val shown = open("syncgo://home?deep_link_value=syncgo%3A%2F%2Fsong%2F105") { linked = it; it.hasFragment<HomeFragment>() && playing(it) }
        assertTrue("Home: ${linked?.hasFragment<HomeFragment>()}, the mini player: ${linked?.findViewById<TextView>(R.id.mini_player_title_tv)?.text}", shown)
    }

    /** The main screen opened by [link]: whether it comes to show what [shown] looks for. */
    private fun open(link: String, shown: (MainActivity) -> Boolean) = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)), shown)

    private fun launch(intent: Intent, shown: (MainActivity) -> Boolean): Boolean {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        awaitOnMainLooper { shown(main) }
        return shown(main)
    }
}
