package zumba.com.syncplay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.playlist.PlaylistDetailsFragment
import app.playlist.options.PlaylistSongOptionsFragment
import apistub.ApiServer
import org.junit.AfterClass
import org.junit.BeforeClass
import songlist.SongsFragment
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

    /** A call straight to the stand-in (its test hooks, or as a client that holds [token]); gives the answer's body. */
    fun call(method: String, path: String, body: String? = null, token: String? = null): String {
        val connection = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).use { String(it.readBytes()) }
    }

    fun stop() {
        server.stop()
        System.clearProperty("syncplay.api.baseUrl")
    }
}

/** A test class against the API stand-in, which runs while the class's tests do (it starts before their apps). */
abstract class StandInTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = ApiStandIn.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStandIn.stop()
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

/** The login form gets [email] (the demo user's unless given) and [password] and is sent. */
fun submitLoginForm(password: String, email: String = "demo@example.com"): LoginActivity {
    val login = openLoginForm()
    login.findViewById<EditText>(R.id.login_email_et).setText(email)
    login.findViewById<EditText>(R.id.login_password_et).setText(password)
    shadowOf(Looper.getMainLooper()).idle()
    login.findViewById<View>(R.id.login_btn).performClick()
    return login
}

/** The demo user (or the one given) logs in through the form; the main screen it opens. */
fun openMainScreenLoggedIn(email: String = "demo@example.com", password: String = "demo1234"): MainActivity {
    val login = submitLoginForm(password, email)
    var next: Intent? = null
    awaitOnMainLooper {
        next = shadowOf(login).nextStartedActivity
        next != null
    }
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

/** The logged-in main screen's MUSIC tab and its browse all: the all-songs screen's view. */
fun MainActivity.openAllSongs(): View {
    findViewById<View>(R.id.navigation_music).performClick()
    awaitOnMainLooper { showsText("Toning") }
    findViewById<View>(R.id.landing_header_browse_all_tv).performClick()
    awaitOnMainLooper { showsText("Iron Groove") }
    return supportFragmentManager.fragments.first { it is SongsFragment }.requireView()
}

/** The PLAYLISTS tab, and from it the playlist [name], once its details show [song]: the details screen. */
fun MainActivity.openPlaylist(name: String, song: String): PlaylistDetailsFragment {
    findViewById<View>(R.id.navigation_playlists).performClick()
    awaitOnMainLooper { showsText(name) }
    val found = ArrayList<View>()
    window.decorView.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
    (found.first { it.isShown }.parent as View).performClick()
    awaitOnMainLooper { showsText(song) }
    return supportFragmentManager.fragments.last { it is PlaylistDetailsFragment } as PlaylistDetailsFragment
}

/** The shown row of a song list whose title is [title]. */
fun RecyclerView.songRow(title: String): View =
    (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.image_text_text).text == title }

/** The options sheet of the song [title] on the playlist [details]: the sheet's view. */
fun MainActivity.openPlaylistSongOptions(details: PlaylistDetailsFragment, title: String): View {
    val rows = ArrayList<View>()
    details.requireView().findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT)
    var row: View = rows.first { it.isShown }
    while (row.id != R.id.swipe_item_thumbnail_frame) row = row.parent as View
    row.findViewById<View>(R.id.view_image).performClick()
    awaitOnMainLooper { allFragments(supportFragmentManager).any { it is PlaylistSongOptionsFragment } }
    return allFragments(supportFragmentManager).first { it is PlaylistSongOptionsFragment }.requireView()
}

/** The clickable row (or control) around the shown view with [text] ([last] shown one when several). */
fun Activity.clickableRow(text: String, last: Boolean = false): View {
    val found = ArrayList<View>()
    window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    var row: View = if (last) found.last { it.isShown } else found.first { it.isShown }
    while (!row.isClickable) row = row.parent as View
    return row
}

/** The first view of type [T] in this view's tree, itself included. */
inline fun <reified T : View> View.firstViewOf(): T? = firstViewOf(T::class.java)

fun <T : View> View.firstViewOf(type: Class<T>): T? =
    if (type.isInstance(this)) type.cast(this)
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstViewOf(type) } }

/** A fragment manager's fragments and their children's, in turn (sheets and dialogs live in child managers). */
fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** Whether the screen holds a fragment of type [T]. */
inline fun <reified T> MainActivity.hasFragment() = supportFragmentManager.fragments.any { it is T }

/** Requests run off the main thread and answer on the main looper: runs it until [done] holds, [seconds] at most. */
fun awaitOnMainLooper(seconds: Int = 5, done: () -> Boolean) {
    for (i in 0 until seconds * 10) {
        if (done()) return
        Thread.sleep(100)
        // The looper's clock moves on with the wait, so delayed posts (debounced clicks, frames) run as they fall due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
}

/**
 * The next activity of class [target] this activity starts, within [seconds]; other starts (the notification permission
 * request) are passed over.
 */
fun Activity.awaitStarted(target: Class<out Activity>, seconds: Int = 5): Intent? {
    var found: Intent? = null
    awaitOnMainLooper(seconds) {
        var next = shadowOf(this).nextStartedActivity
        while (next != null && found == null) {
            if (next.component?.className == target.name) found = next
            next = shadowOf(this).nextStartedActivity
        }
        found != null
    }
    return found
}

/** Whether a shown view of the activity has [text]. */
fun Activity.showsText(text: String): Boolean {
    val found = ArrayList<View>()
    window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.any { it.isShown }
}
