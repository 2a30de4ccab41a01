/*
 * Covers the reset request for a known and an unknown email. requestReset opens the login form,
 * follows the forgot link, builds the reset form by hand and submits it. A known address must be
 * confirmed with a toast. An unknown one must show the server's message on screen and raise no
 * toast at all.
 */
package zumba.com.syncplay

import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity

/** The login form's link, POST user/reset_password on the API stand-in, and what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : StandInTest() {

    @Test
    fun aKnownEmailGetsTheConfirmation() {
        val forgot = requestReset("demo@example.com")
        awaitOnMainLooper { ShadowToast.getTextOfLatestToast() != null }

        // The toast must carry the app's own forgot_password_sent string.
        assertEquals(forgot.getString(R.string.forgot_password_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnknownEmailShowsTheServersError() {
        val forgot = requestReset("nobody@example.com")
        val text = "We could not find an account for nobody@example.com."
        awaitOnMainLooper { forgot.showsText(text) }

        assertTrue(forgot.showsText(text))
        // A null latest toast means no toast was raised in this test.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    /** From the start (logged out): the login form's "forgot" link, then the reset form sent with [email]. */
    private fun requestReset(email: String): ForgotPasswordActivity {
        val login = openLoginForm()
        login.findViewById<View>(R.id.login_forgot_tv).performClick()
        // Draining the main looper lets the click's work run, so the start is recorded before
        // nextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(login).nextStartedActivity
        // component!! throws if the started intent names no component.
        assertEquals(ForgotPasswordActivity::class.java.name, next.component!!.className)
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, next).setup().get()
        // The looper is drained again so the reset form's setup has finished before the email is
        // typed.
        shadowOf(Looper.getMainLooper()).idle()
        forgot.findViewById<EditText>(R.id.forgot_email_et).setText(email)
        forgot.findViewById<View>(R.id.forgot_reset_btn).performClick()
        return forgot
    }
}
