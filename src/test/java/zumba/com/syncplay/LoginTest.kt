/*
 * Submits the login form through submitLoginForm with three passwords. The right one must start
 * MainActivity, finish the form and save an access token in user_preferences_v2. A wrong one must
 * show the server's message and start nothing. An empty one must be stopped by the form's own
 * check, with the button off and an error on the password field.
 */
package zumba.com.syncplay

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.main.MainActivity

/** The login form, through the app's own wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : StandInTest() {

    @Test
    fun knownEmailAndPasswordSaveTheTokensAndOpenTheMainScreen() {
        val login = submitLoginForm("demo1234")
        var next: Intent? = null
        // nextStartedActivity takes the intent off the queue, so it is kept in next; a later read
        // would give null.
        awaitOnMainLooper {
            next = shadowOf(login).nextStartedActivity
            next != null
        }

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(login.isFinishing)
        // Mode 0 is MODE_PRIVATE, and the file name must match the one the app writes.
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences_v2", 0)
        assertFalse(saved.getString("access_token", null).isNullOrEmpty())
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        val login = submitLoginForm("wrong-password")
        val text = "The email or password you entered is incorrect."
        awaitOnMainLooper { login.showsText(text) }

        assertTrue(login.showsText(text))
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun anEmptyPasswordIsCaughtByTheFormsOwnCheck() {
        val login = submitLoginForm("")
        // There is no condition to wait for here, so a short real pause and a drained looper give
        // any queued check its turn before the asserts.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()

        // A disabled button is what keeps an empty password from being sent.
        assertFalse(login.findViewById<View>(R.id.login_btn).isEnabled)
        val passwordField = login.findViewById<TextInputLayout>(R.id.login_password_til)
        assertEquals(login.getString(R.string.error_invalid_password), passwordField.error.toString())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }
}
