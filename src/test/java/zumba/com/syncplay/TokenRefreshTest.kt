package zumba.com.syncplay

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.LogoutHelper
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.main.MainActivity

/** An expired access token, through the app's own network wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest : StandInTest() {
    private val saved = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences_v2", 0)

    @Test
    fun eachRefusedTokenIsRefreshedAndTheRequestRetried() {
        openMainScreenLoggedIn()
        // Every expiry in the run is refreshed, each with the refresh token the last refresh handed out.
        for (expiry in 1..2) {
            val oldToken = saved.getString("access_token", null)
            ApiStandIn.call("POST", "_admin/expire_tokens")

            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            awaitOnMainLooper { main.showsText("Monday class") && saved.getString("access_token", null) != oldToken }

            assertNotEquals(oldToken, saved.getString("access_token", null))
            assertTrue(main.showsText("Monday class"))
        }
    }

    @Test
    fun aRefusedRefreshSendsTheUserToTheLoginScreen() {
        openMainScreenLoggedIn()
        ApiStandIn.call("POST", "_admin/expire_tokens?refresh=true")

        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // The quick tips of the first start after login may come first.
        awaitOnMainLooper {
            next = app.nextStartedActivity
            next?.component?.className == LoginActivity::class.java.name
        }

        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertEquals(LogoutHelper.Reason.FAILED_TO_REFRESH_TOKEN, next!!.getSerializableExtra("extra_logout_reason"))
    }
}
