package zumba.com.syncplay

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.maintenance.MaintenanceActivity

/** The server's maintenance, through the app's own network wiring, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest : StandInTest() {

    @Test
    fun aServerErrorOpensMaintenanceWhichReturnsToTheAppWhenTheServerAnswersAgain() {
        // Logging in first gives the new main screen a session, so its requests reach the server
        // and meet maintenance.
        openMainScreenLoggedIn()
        ApiStandIn.call("POST", "_admin/maintenance?on=true")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = main.awaitStarted(MaintenanceActivity::class.java)
        assertEquals(MaintenanceActivity::class.java.name, next?.component?.className)

        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java, next).setup().get()
        // "Try again" while the server is still down: this screen stays, and the outage opens no other.
        maintenance.findViewById<View>(R.id.maintenance_retry).performClick()
        // A bounded wait of 3 on the main screen's record must find no second MaintenanceActivity.
        assertNull(main.awaitStarted(MaintenanceActivity::class.java, 3))
        assertFalse(maintenance.isFinishing)

        ApiStandIn.call("POST", "_admin/maintenance?on=false")
        maintenance.findViewById<View>(R.id.maintenance_retry).performClick()
        awaitOnMainLooper { maintenance.isFinishing }
        assertTrue(maintenance.isFinishing)
        assertEquals(MainActivity::class.java.name, maintenance.awaitStarted(MainActivity::class.java)?.component?.className)
        // A second look, bounded at 2, must find no further MainActivity start.
        assertNull(maintenance.awaitStarted(MainActivity::class.java, 2))
    }
}
