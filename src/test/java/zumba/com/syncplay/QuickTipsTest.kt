/*
 * Covers the quick tips two ways. After a fresh login the main screen starts the tips pager; the
 * test moves it with next, dismisses it with skip and checks that the dismissal is stored in app
 * preferences, so a second main screen starts no tips. From Settings' tip list, tapping the
 * offline tip starts SingleTipActivity, whose player must be playing a video bundled in the app's
 * assets.
 */
package zumba.com.syncplay

import android.view.View
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.quicktips.SingleTipActivity
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity

/** The first start after login shows the quick tips' pager once; a tip from Settings' list plays its video from the app's assets. */
@RunWith(RobolectricTestRunner::class)
class QuickTipsTest : StandInTest() {

    @Test
    fun theQuickTipsShowOnceOnTheFirstStartAfterLogin() {
        val main = openMainScreenLoggedIn()
        // Built from the intent the main screen started, because Robolectric only records the
        // start.
        val tips = Robolectric.buildActivity(QuickTipsActivity::class.java, main.awaitStarted(QuickTipsActivity::class.java)).setup().get()
        val pager = tips.findViewById<ViewPager>(R.id.quick_tips_pager)
        // More than one page is needed for next to move off page 0.
        assertTrue(pager.adapter!!.count > 1)
        tips.findViewById<View>(R.id.quick_tips_next).performClick()
        assertEquals(1, pager.currentItem)
        tips.findViewById<View>(R.id.quick_tips_skip).performClick()
        assertTrue(tips.isFinishing)
        // Skip must both finish the pager and set the preference that keeps it from showing again.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).getBoolean("quick_tips_displayed", false))

        // A second MainActivity stands for the next start; with the shorter wait passed to
        // awaitStarted, it must start no QuickTipsActivity, which awaitStarted reports as null.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(again.awaitStarted(QuickTipsActivity::class.java, 2))
    }

    @Test
    fun aTipFromSettingsPlaysItsVideo() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.home_settings_btn).performClick()
        // The user's name showing marks the settings screen as loaded.
        awaitOnMainLooper { main.showsText("Demo") }
        main.findViewById<View>(R.id.settings_quick_tips).performClick()
        // The `== true` keeps the wait going while the row is absent or hidden.
        awaitOnMainLooper { main.findViewById<View?>(R.id.tip_list_offline)?.isShown == true }
        main.findViewById<View>(R.id.tip_list_offline).performClick()
        val intent = main.awaitStarted(SingleTipActivity::class.java)
        assertNotNull(intent)
        val tip = Robolectric.buildActivity(SingleTipActivity::class.java, intent).setup().get()
        // The safe calls let the wait run while the view or its player does not exist yet;
        // playback must start on its own, without a play tap.
        awaitOnMainLooper { tip.findViewById<PlayerView?>(R.id.tip_player_view)?.player?.isPlaying == true }
        val player = tip.findViewById<PlayerView>(R.id.tip_player_view).player!!
        assertTrue(player.isPlaying)
        // The media item's local URI shows the tip plays from the packaged assets.
        assertEquals("file:///android_asset/tips/offline.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
