/*
 * Starts MainActivity with no login done in the test, checks that the intent it fires targets
 * LoginActivity, then builds LoginActivity from that same intent and checks that its form is
 * shown. Unlike its neighbours it does not extend StandInTest, so no API server runs.
 */
package zumba.com.syncplay

import android.os.Looper
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.main.MainActivity

/** The program's start: App from the manifest, the launcher activity, and where a logged-out user lands. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun loggedOutStartShowsTheLoginForm() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the work posted during setup, so a start made after onCreate is recorded
        // before nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // isShown holds only when the view and all its ancestors are visible in an attached
        // window.
        assertTrue(login.findViewById<EditText>(R.id.login_email_et).isShown)
        assertTrue(login.findViewById<EditText>(R.id.login_password_et).isShown)
        assertTrue(login.findViewById<android.view.View>(R.id.login_btn).isShown)
    }
}
