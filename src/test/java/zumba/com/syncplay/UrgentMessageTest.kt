package zumba.com.syncplay

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zumba.com.syncplay.firebase.model.Message
import zumba.com.syncplay.firebase.model.UrgentMessage
import zumba.com.syncplay.view.main.MainActivity

/** The urgent message dialog and the Play-services check on the logged-in main screen. */
@RunWith(RobolectricTestRunner::class)
class UrgentMessageTest : StandInTest() {
    private val urgentMessage = FirebaseDatabase.getInstance().getReference("urgent_message")

    @After
    fun clearMessage() {
        urgentMessage.setValue(null)
    }

    @Test
    fun thePublishedUrgentMessageIsShownAndPlayServicesAreReady() {
        // The team publishes a message in the Realtime Database (its stand-in here).
        urgentMessage.setValue(UrgentMessage("notice-1", en = Message("Studio closed", "No classes today.")))
        val main = openMainScreenLoggedIn()
        awaitOnMainLooper { shownDialog("No classes today.") != null }

        assertTrue(shownDialog("No classes today.") != null)
        // This device has Google Play services: no dialog asks for them, and the screen knows they are ready.
        assertNull(shownDialog("Google Play services"))
        assertTrue(main.presenter.playServicesState.readySubject.hasValue())
    }

    @Test
    fun withoutPlayServicesGooglesDialogShowsAndItsDismissalChecksAgain() {
        ShadowPlayServices.status = ConnectionResult.SERVICE_MISSING
        val main = openMainScreenLoggedIn()
        // The user installs them from the dialog: once it closes, the check finds them and the screen goes on.
        ShadowPlayServices.status = ConnectionResult.SUCCESS
        dismissPlayServicesDialog()
        assertTrue(main.presenter.playServicesState.readySubject.hasValue())
        assertFalse(main.isFinishing)

        // The next start closes the dialog with Play services still missing: the app closes.
        ShadowPlayServices.status = ConnectionResult.SERVICE_MISSING
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dismissPlayServicesDialog()
        assertFalse(next.presenter.playServicesState.readySubject.hasValue())
        assertTrue(next.isFinishing)
    }

    /** The shown dialog whose message holds [text], if any. */
    private fun shownDialog(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.contains(text) == true }

    /** Google's dialog asks for Play services on the screen; the user closes it. */
    private fun dismissPlayServicesDialog() {
        awaitOnMainLooper { shownDialog("Google Play services") != null }
        shownDialog("Google Play services")!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
