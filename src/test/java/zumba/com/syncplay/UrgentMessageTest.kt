package zumba.com.syncplay

import com.google.android.gms.common.SupportErrorDialogFragment
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import zumba.com.syncplay.firebase.model.Message
import zumba.com.syncplay.firebase.model.UrgentMessage

/** M5: the urgent message dialog and the Play-services check on the logged-in main screen. */
@RunWith(RobolectricTestRunner::class)
class UrgentMessageTest : StandInTest() {
    private val urgentMessage = FirebaseDatabase.getInstance().getReference("urgent_message")

    @After
    fun clearMessage() {
        urgentMessage.setValue(null)
    }

    @Test
    fun thePublishedUrgentMessageIsShownAndMissingPlayServicesAreReported() {
        // The team publishes a message in the Realtime Database (its stand-in here).
        urgentMessage.setValue(UrgentMessage("notice-1", en = Message("Studio closed", "No classes today.")))
        val main = openMainScreenLoggedIn()
        awaitOnMainLooper { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text == "No classes today." } }

        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text == "No classes today." })
        // This device has no Google Play services: the check shows Google's error dialog.
        assertTrue(main.supportFragmentManager.fragments.any { it is SupportErrorDialogFragment })
    }
}
