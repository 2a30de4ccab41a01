package zumba.com.syncplay

import android.view.View
import app.apprate.AppRateDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.main.MainActivity

/**
 * O2: once the quick tips were shown, the user config (GET v5/user/config) has the rating dialog offered on a later
 * start; "rate" opens the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
class AppRateTest {

    @Test
    fun theRatingDialogIsOfferedAndRateOpensTheStore() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_preferences", 0).edit().putBoolean("quick_tips_displayed", true).commit()
        // The first start after login schedules the offer; the next start makes it.
        openMainScreenLoggedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitOnMainLooper { allFragments(main.supportFragmentManager).any { it is AppRateDialog && it.view != null } }
        val dialog = allFragments(main.supportFragmentManager).first { it is AppRateDialog } as AppRateDialog
        dialog.requireView().findViewById<View>(R.id.apprate_title).performClick()
        var store = shadowOf(app).nextStartedActivity
        while (store != null && store.data?.scheme != "market") store = shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=zumba.com.syncplay", store?.dataString)
        awaitOnMainLooper { !dialog.isAdded }
        assertTrue(!dialog.isAdded)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = ApiStandIn.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStandIn.stop()
    }
}
