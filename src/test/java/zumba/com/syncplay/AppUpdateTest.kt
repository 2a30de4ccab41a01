package zumba.com.syncplay

import android.widget.Button
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.update.AppUpdateActivity

/**
 * When the server's minimum version (GET mobileapp/versions) is above the app's and Play offers no update, the main screen gives way to the update screen, whose button opens the app's store page; a newer
 * version on Play is offered as a flexible update.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest : StandInTest() {

    @Test
    fun aVersionBelowTheMinimumOpensTheUpdateScreen() {
        ApiStandIn.call("POST", "_admin/versions?minimum=99.0.0")
        val main = openMainScreenLoggedIn()
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java, main.awaitStarted(AppUpdateActivity::class.java)).setup().get()
        assertTrue(main.isFinishing)
        update.window.decorView.firstViewOf<Button>()!!.performClick()
        assertEquals("market://details?id=zumba.com.syncplay", shadowOf(update).nextStartedActivity.dataString)
    }

    /** A newer version on Play (the test plays the Play Store's part) is offered as a flexible update, installed once downloaded. */
    @Test
    fun aNewerVersionOnPlayIsOfferedAsAFlexibleUpdate() {
        ApiStandIn.call("POST", "_admin/versions?minimum=1.0.0")
        val play = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(119) }
        ShadowPlayStore.manager = play
        val main = openMainScreenLoggedIn()
        awaitOnMainLooper { play.isConfirmationDialogVisible }
        assertTrue(play.isConfirmationDialogVisible && !play.isImmediateFlowVisible && !main.isFinishing)
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        awaitOnMainLooper { play.isInstallSplashScreenVisible }
        assertTrue(play.isInstallSplashScreenVisible)
    }
}
