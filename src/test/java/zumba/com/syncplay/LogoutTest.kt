package zumba.com.syncplay

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.main.MainActivity

/** Sign out from Settings, through the app's own wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : StandInTest() {

    @Test
    fun signOutFromSettingsClearsTheSessionAndDeletesTheNotificationTokenWithTheOldTokens() {
        val main = openMainScreenLoggedIn()
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences_v2", 0)
        // This device's push token, as the server knows it after the app synced it.
        ApiStandIn.call("PUT", "user/notification", "{\"token\":\"device-token-1\"}", saved.getString("access_token", null))
        saved.edit().putString("firebase_token", "device-token-1").commit()

        main.findViewById<View>(R.id.home_settings_btn).performClick()
        awaitOnMainLooper { main.findViewById<View>(R.id.settings_sign_out)?.isShown == true }
        main.findViewById<View>(R.id.settings_sign_out).performClick()
        val next = main.awaitStarted(LoginActivity::class.java)
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertTrue(main.isFinishing)

        Robolectric.buildActivity(LoginActivity::class.java, next).setup()
        assertFalse(saved.contains("access_token"))
        assertFalse(saved.contains("firebase_token"))
        val tokenGone = { !ApiStandIn.call("GET", "_admin/state?username=demo@example.com").contains("device-token-1") }
        awaitOnMainLooper(15, tokenGone)
        assertTrue(tokenGone())
    }

    /** A premium user's loaded profile stores when membership was last checked, so a failed fetch within a week keeps them in. */
    @Test
    fun aFailedUserFetchSoonAfterThePremiumCheckKeepsTheUserSignedIn() {
        val first = openMainScreenLoggedIn()
        java.io.File(first.cacheDir, "responses/user.json").delete()
        ApiStandIn.stop()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals(null, main.awaitStarted(LoginActivity::class.java, 3))
            assertFalse(main.isFinishing)
        } finally {
            ApiStandIn.start()
        }
    }
}
