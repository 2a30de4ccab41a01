package zumba.com.syncplay

import android.app.Activity
import android.os.Looper
import android.view.View
import apistub.ApiServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.main.MainActivity

/** The API stand-in for the tests that go through the app's own network wiring. */
object ApiStandIn {
    private lateinit var server: ApiServer

    /** Call before the app starts (@BeforeClass), so its API base URL setting points at the stand-in. */
    fun start() {
        server = ApiServer.start(0)
        System.setProperty("syncplay.api.baseUrl", server.baseUrl())
    }

    fun stop() {
        server.stop()
        System.clearProperty("syncplay.api.baseUrl")
    }
}

/** The start (logged out) leads to the login form. */
fun openLoginForm(): LoginActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return login
}

/** Requests run off the main thread and answer on the main looper: runs it until [done] holds, 5 s at most. */
fun awaitOnMainLooper(done: () -> Boolean) {
    for (i in 0 until 50) {
        if (done()) return
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Whether a shown view of the activity has [text]. */
fun Activity.showsText(text: String): Boolean {
    val found = ArrayList<View>()
    window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.any { it.isShown }
}
