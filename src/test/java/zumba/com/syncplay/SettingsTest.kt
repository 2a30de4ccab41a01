/*
 * Walks the settings screen opened from Home. The user's name shows, and each info row starts
 * WebViewActivity with a URL containing its page. Feedback and quick tips open their fragments.
 * Tapping the version row opens the dev dashboard, where toggling the first flag's switch must
 * leave exactly one stored value, true, in the feature-flags preferences.
 */
package zumba.com.syncplay

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.pelvetor.DevDashboardFragment
import app.view.callbacks.TipListFragment
import feedback.FeedbackDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zumba.com.syncplay.view.webview.WebViewActivity

/** Settings from Home's settings button, through the app's own wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : StandInTest() {

    @Test
    fun settingsShowTheUserOpenTheirPagesTipsFeedbackAndTheDevDashboardWhoseSwitchSetsAFlag() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.home_settings_btn).performClick()
        awaitOnMainLooper { main.showsText("Demo") }
        assertTrue(main.showsText("Demo"))

        // Each row is clicked in turn and matched by part of its URL; the last row matches a
        // licences file name instead of a path.
        for ((row, page) in mapOf(R.id.settings_faq to "/faq", R.id.settings_terms to "/terms-of-use", R.id.settings_privacy to "/privacy",
                R.id.settings_third_party to "third_party_licences.html")) {
            main.findViewById<View>(row).performClick()
            // awaitStarted returns the intent WebViewActivity was started with; the activity
            // itself is never run.
            val web = main.awaitStarted(WebViewActivity::class.java)
            assertTrue(web!!.getStringExtra("extra_url")!!.contains(page))
        }
        main.findViewById<View>(R.id.settings_leave_feedback).performClick()
        awaitOnMainLooper { main.hasFragment<FeedbackDialogFragment>() }
        assertTrue(main.hasFragment<FeedbackDialogFragment>())
        main.findViewById<View>(R.id.settings_quick_tips).performClick()
        awaitOnMainLooper { main.hasFragment<TipListFragment>() }
        assertTrue(main.hasFragment<TipListFragment>())
        // Pops the tip list so the settings screen is back on top for the version row.
        main.supportFragmentManager.popBackStack()

        main.findViewById<View>(R.id.settings_version).performClick()
        // The dashboard's flag list counts as loaded once a known flag title shows.
        awaitOnMainLooper { main.showsText("Sign in with Google") }
        val flags = main.findViewById<View>(R.id.feature_list) as androidx.recyclerview.widget.RecyclerView
        flags.getChildAt(0).findViewById<SwitchCompat>(R.id.switch_toggle).performClick()
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("feature-flags", 0)
        assertTrue(main.hasFragment<DevDashboardFragment>())
        // Exactly one stored value, and it is true: the toggle wrote one flag and turned it on.
        assertEquals(listOf(true), saved.all.values.toList())
    }
}
