package zumba.com.syncplay

import android.os.Looper
import android.view.View
import android.widget.EditText
import apistub.ApiServer
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.main.MainActivity

/** S2: the login form, through the app's own wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun knownEmailAndPasswordSaveTheTokensAndOpenTheMainScreen() {
        val login = logIn("demo1234")
        var next = shadowOf(login).nextStartedActivity
        for (i in 0 until 50) {
            if (next != null) break
            waitForTheAnswer()
            next = shadowOf(login).nextStartedActivity
        }

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(login.isFinishing)
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences_v2", 0)
        assertFalse(saved.getString("access_token", null).isNullOrEmpty())
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        val login = logIn("wrong-password")
        val shown = { login.window.decorView.findViewsWithText("The email or password you entered is incorrect.") }
        for (i in 0 until 50) {
            if (shown()) break
            waitForTheAnswer()
        }

        assertTrue(shown())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun anEmptyPasswordIsCaughtByTheFormsOwnCheck() {
        val login = logIn("")
        waitForTheAnswer()

        assertFalse(login.findViewById<View>(R.id.login_btn).isEnabled)
        val passwordField = login.findViewById<TextInputLayout>(R.id.login_password_til)
        assertEquals(login.getString(R.string.error_invalid_password), passwordField.error.toString())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    /** The start (logged out) leads to the login form, which gets the demo user's email and [password] and is sent. */
    private fun logIn(password: String): LoginActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<EditText>(R.id.login_email_et).setText("demo@example.com")
        login.findViewById<EditText>(R.id.login_password_et).setText(password)
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<View>(R.id.login_btn).performClick()
        return login
    }

    /** The request runs on the IO scheduler; the answer comes back on the main looper. */
    private fun waitForTheAnswer() {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.findViewsWithText(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.any { it.isShown }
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
