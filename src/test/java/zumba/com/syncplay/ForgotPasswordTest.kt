package zumba.com.syncplay

import android.os.Looper
import android.view.View
import android.widget.EditText
import apistub.ApiServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity
import zumba.com.syncplay.view.main.MainActivity

/** S3: the login form's link, POST user/reset_password on the API stand-in, and what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Test
    fun aKnownEmailGetsTheConfirmation() {
        val forgot = requestReset("demo@example.com")
        for (i in 0 until 50) {
            if (ShadowToast.getTextOfLatestToast() != null) break
            waitForTheAnswer()
        }

        assertEquals(forgot.getString(R.string.forgot_password_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnknownEmailShowsTheServersError() {
        val forgot = requestReset("nobody@example.com")
        val text = "We could not find an account for nobody@example.com."
        val shown = {
            val found = ArrayList<View>()
            forgot.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            found.any { it.isShown }
        }
        for (i in 0 until 50) {
            if (shown()) break
            waitForTheAnswer()
        }

        assertTrue(shown())
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    /** From the start (logged out): the login form's "forgot" link, then the reset form sent with [email]. */
    private fun requestReset(email: String): ForgotPasswordActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<View>(R.id.login_forgot_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(ForgotPasswordActivity::class.java.name, next.component!!.className)
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        forgot.findViewById<EditText>(R.id.forgot_email_et).setText(email)
        forgot.findViewById<View>(R.id.forgot_reset_btn).performClick()
        return forgot
    }

    /** The request runs off the main thread; the answer comes back on the main looper. */
    private fun waitForTheAnswer() {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        private lateinit var server: ApiServer

        /** Before the app starts, so its API base URL setting points at the stand-in. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            System.setProperty("syncplay.api.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("syncplay.api.baseUrl")
        }
    }
}
