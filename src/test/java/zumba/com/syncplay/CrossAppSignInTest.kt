/*
 * Covers both sides of the token exchange. For the incoming side, a Messenger-backed service is
 * registered under ACTION for package SIBLING, and binding to it is routed there. Its reply of
 * what 1001 carries the token that the login form's welcome screen offers. For the outgoing side,
 * the service the manifest declares for ACTION is built and asked for a token with what 1000.
 * Which answer comes back depends on the certificate the fake sibling package is installed with
 * and on the calling uid set through ShadowBinder.
 */
package zumba.com.syncplay

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.view.View
import app.login3.CrossAppWelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBinder
import org.robolectric.shadows.ShadowSigningInfo
import zumba.com.syncplay.constants.AppConstants
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.main.MainActivity

/** A sibling app's token signs the user in (POST mobileapp/token); this app serves its own token to siblings. */
@RunWith(RobolectricTestRunner::class)
class CrossAppSignInTest : StandInTest() {

    @Test
    fun aSiblingsTokenLogsInToTheMainScreen() {
        // The sibling app, signed in to the same account, serves its token over the IPC protocol.
        val login = "{\"username\":\"demo@example.com\",\"password\":\"demo1234\",\"clientId\":\"${AppConstants.clientId}\"," +
            "\"clientSecret\":\"${AppConstants.clientSecret}\",\"scope\":\"mobileapp\"}"
        val siblingToken = ApiStandIn.call("POST", "user/authenticate", login).substringAfter("\"access_token\":\"").substringBefore("\"")
        val form = continueWithSiblingsToken(siblingToken)

        assertNotNull(form.awaitStarted(MainActivity::class.java))
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences_v2", 0).getString("access_token", null)
        // The stored token must differ from the sibling's, so the sign-in exchanged it for this
        // app's own token rather than copying it.
        assertTrue(!saved.isNullOrEmpty() && saved != siblingToken)
    }

    @Test
    fun aSiblingsTokenThatTheServerRefusesShowsTheServersMessage() {
        val form = continueWithSiblingsToken("no-longer-valid")

        awaitOnMainLooper { form.showsText("The sign-in from the other app has expired. Please log in.") }
        // After the refusal, the progress bar is hidden and the login button is enabled again, so
        // the user can retry.
        assertEquals(View.GONE, form.findViewById<View>(R.id.root_progressBar).visibility)
        assertTrue(form.findViewById<View>(R.id.login).isEnabled)
    }

    /** The sibling app serves [siblingToken] over the IPC protocol; the login form's welcome screen takes it. */
    private fun continueWithSiblingsToken(siblingToken: String): LoginActivity {
        // The handler ignores what the request is and answers every message through its replyTo.
        val sibling = Messenger(Handler(Looper.getMainLooper()) { msg ->
            msg.replyTo.send(Message.obtain(null, 1001).apply {
                data = Bundle().apply {
                    putString("com.meldetor.ipc.auth.token", siblingToken)
                    // Expiry is one hour (3,600,000 ms) from now, so the token counts as still
                    // valid.
                    putLong("com.meldetor.ipc.auth.token_expire_timestamp", System.currentTimeMillis() + 3_600_000)
                    putString("com.meldetor.ipc.auth.username", "demo@example.com")
                    putString("com.meldetor.ipc.auth.firstname", "Demo")
                }
            })
            // Returning true marks the message as handled.
            true
        })
        val app = RuntimeEnvironment.getApplication()
        // The service must be known to the package manager and match ACTION, or resolving the bind
        // Intent finds nothing.
        val component = ComponentName(SIBLING, "$SIBLING.TokenService")
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter(ACTION))
        // A bind to ACTION in package SIBLING is then connected to the sibling Messenger's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(ACTION).setPackage(SIBLING), component, sibling.binder)
        // As on Android, unbinding tells the connection nothing (Robolectric would call onServiceDisconnected).
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)

        val form = openLoginForm()
        form.findViewById<View>(R.id.login_help_tv).performClick()
        // "Demo" comes from the firstname field of the sibling's reply, so this text proves the
        // reply reached the form.
        awaitOnMainLooper { form.showsText("Continue as Demo") }
        assertTrue(form.supportFragmentManager.fragments.any { it is CrossAppWelcomeFragment })
        // The form's login button on the welcome screen submits the sibling's token.
        form.findViewById<View>(R.id.login).performClick()
        return form
    }

    @Test
    fun thisAppsTokenIsServedOnlyToASiblingSignedWithAListedCertificate() {
        openMainScreenLoggedIn()
        val app = RuntimeEnvironment.getApplication()
        // As Android binds a sibling to the service the manifest declares for the action.
        val bind = Intent(ACTION).setPackage(app.packageName)
        // The service class is looked up from the manifest's filter for ACTION, the same way a
        // sibling's bind resolves it.
        val declared = app.packageManager.resolveService(bind, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(declared) as Class<Service>, bind).create().get()
        // The Messenger wraps the binder that onBind returns, as a bound client would.
        val tokenService = Messenger(service.onBind(bind))
        // Each call installs SIBLING signed with the given certificate and maps SIBLING_UID to it.
        // It then sets that uid as the caller and sends what 1000. The reply's what and a copy of
        // its data are captured, because the Message is recycled once it has been handled.
        val ask = { certificate: String ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = SIBLING
                applicationInfo = ApplicationInfo().apply { packageName = SIBLING; uid = SIBLING_UID }
                signingInfo = Shadow.newInstanceOf(SigningInfo::class.java)
                Shadow.extract<ShadowSigningInfo>(signingInfo).setSignatures(arrayOf(Signature(certificate)))
            })
            shadowOf(app.packageManager).setNameForUid(SIBLING_UID, SIBLING)
            var reply: Pair<Int, Bundle>? = null
            ShadowBinder.setCallingUid(SIBLING_UID)
            tokenService.send(Message.obtain(null, 1000).apply {
                replyTo = Messenger(Handler(Looper.getMainLooper()) { reply = it.what to Bundle(it.data); true })
            })
            awaitOnMainLooper(10) { reply != null }
            reply!!
        }

        // Refused when signed with another certificate; served when signed with the one the maker's asset links list.
        assertEquals(5000, ask("0badce47").first)
        // This is the certificate the service accepts, and the reply is what 1001.
        val (what, data) = ask("6d656c6465746f72207369626c696e67206170702074657374206365727469666963617465")
        assertEquals(1001, what)
        // The served token equals this app's own stored access token.
        assertEquals(app.getSharedPreferences("user_preferences_v2", 0).getString("access_token", null), data.getString("com.meldetor.ipc.auth.token"))
        assertEquals("Demo", data.getString("com.meldetor.ipc.auth.firstname"))
    }

    /**
     * ACTION is used both for the sibling's filter and for resolving this app's service.
     * SIBLING_UID links the installed package to the calling uid.
     */
    companion object {
        const val ACTION = "com.meldetor.ipc.token"
        const val SIBLING = "com.meldetor.sibling"
        const val SIBLING_UID = 10123
    }
}
