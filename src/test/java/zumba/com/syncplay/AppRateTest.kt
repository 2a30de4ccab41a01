package zumba.com.syncplay

import android.view.View
import android.widget.EditText
import app.apprate.AppRateDialog
import feedback.FeedbackDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.main.MainActivity

/**
 * Once the quick tips were shown, the user config (GET v5/user/config) has the rating dialog offered on a later
 * start; "rate" opens the app's store page, the feedback path sends the answer and then the message.
 */
@RunWith(RobolectricTestRunner::class)
class AppRateTest : StandInTest() {

    @Test
    fun theRatingDialogIsOfferedAndRateOpensTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val dialog = openRatingDialog()
        dialog.requireView().findViewById<View>(R.id.apprate_title).performClick()
        var store = shadowOf(app).nextStartedActivity
        while (store != null && store.data?.scheme != "market") store = shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=zumba.com.syncplay", store?.dataString)
        awaitOnMainLooper { !dialog.isAdded }
        assertTrue(!dialog.isAdded)
    }

    /** Not liked: the answer is stored (POST user/feedback) and the form's message is added to it (PUT user/feedback/{id}). */
    @Test
    fun theFeedbackPathSendsTheAnswerThenTheMessage() {
        val dialog = openRatingDialog()
        val main = dialog.requireActivity()
        dialog.requireView().findViewById<View>(R.id.apprate_feedback).performClick()
        awaitOnMainLooper { allFragments(main.supportFragmentManager).any { it is FeedbackDialogFragment && it.view != null } }
        val form = allFragments(main.supportFragmentManager).first { it is FeedbackDialogFragment } as FeedbackDialogFragment
        assertTrue(form.isAppRateMode && !dialog.isAdded)
        val feedback = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").substringAfter("\"feedback\":") }
        awaitOnMainLooper { feedback().contains("\"id\"") }
        form.requireView().findViewById<EditText>(R.id.feedback_text).setText("  Needs more songs  ")
        form.requireView().findViewById<View>(R.id.feedback_send).performClick()
        awaitOnMainLooper { feedback().contains("\"messages\":[\"Needs more songs\"]") }
        assertTrue(feedback(), feedback().contains("\"messages\":[\"Needs more songs\"]"))
        awaitOnMainLooper { !form.isAdded }
        assertTrue(!form.isAdded)
    }

    /**
     * Once the quick tips were shown, the first start after login schedules the offer the config's days ahead; a start
     * before then offers nothing, the first start after them makes the offer.
     */
    private fun openRatingDialog(): AppRateDialog {
        val app = RuntimeEnvironment.getApplication()
        ApiStandIn.call("POST", "_admin/reset")
        app.getSharedPreferences("app_preferences", 0).edit().putBoolean("quick_tips_displayed", true).commit()
        openMainScreenLoggedIn()
        val userPreferences = app.getSharedPreferences("user_preferences_v2", 0)
        awaitOnMainLooper { userPreferences.getLong("minimum_days_to_review", -1L) > System.currentTimeMillis() }
        val early = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitOnMainLooper(3) { allFragments(early.supportFragmentManager).any { it is AppRateDialog } }
        assertTrue(allFragments(early.supportFragmentManager).none { it is AppRateDialog })
        userPreferences.edit().putLong("minimum_days_to_review", System.currentTimeMillis() - 1).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitOnMainLooper { allFragments(main.supportFragmentManager).any { it is AppRateDialog && it.view != null } }
        return allFragments(main.supportFragmentManager).first { it is AppRateDialog } as AppRateDialog
    }
}
