package zumba.com.syncplay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.apple.signin.AppleSignInDialogFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.constants.AppConstants
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.main.MainActivity

/**
 * Google, Facebook and Apple sign-in behind their flags (off by default), against the API stand-in. The test plays
 * each provider's part: Firebase Remote Config's activated flag, the account the served Google and Facebook libraries
 * hand back, and Apple's page sending the web view on to the redirect URI; the stand-in issues the provider's token.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderSignInTest : StandInTest() {

    /**
     * Clearing the activated values returns every sign-in flag to its default, off.
     */
    @After
    fun flagsBackToDefault() {
        remoteFlags().clear()
    }

    @Test
    fun googleSignInBehindItsFlagLogsInWithGooglesIdToken() {
        val login = openWithFlagOn("sign_in_with_google", R.id.btnGoogle)
        val token = providerToken("google")
        // The Google library starts its hub activity for a result; the test finds that intent and
        // answers it instead of running the hub.
        val started = login.startedForResult("SignInHubActivity")
        // The expiry is one hour ahead in seconds: with now at 10,000,000 ms it is 10,000 + 3600 =
        // 13,600.
        val account = GoogleSignInAccount.zaa(JSONObject().put("tokenId", token).put("email", "demo@example.com")
            .put("expirationTime", "${System.currentTimeMillis() / 1000 + 3600}").put("obfuscatedIdentifier", "demo")
            .put("grantedScopes", JSONArray()).toString())
        // Delivers RESULT_OK to the login form as the hub's answer to the request it started.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertLoggedInWith(login, "google", token)
    }

    @Test
    fun facebookSignInBehindItsFlagLogsInWithFacebooksAccessToken() {
        val login = openWithFlagOn("sign_in_with_facebook", R.id.btnFacebook)
        val token = providerToken("facebook")
        // The Facebook activity's intent carries the login request the library built, and the
        // result must answer that same request, so it is read back out below.
        val started = login.startedForResult("FacebookActivity")
        val requestBundle = started.getBundleExtra("com.facebook.LoginFragment:Request")!!
        // The bundle's class loader is set first so that LoginClient.Request can be unparcelled;
        // the default loader may not find the class.
        requestBundle.classLoader = LoginClient.Request::class.java.classLoader
        val request = requestBundle.getParcelable<LoginClient.Request>("request")!!
        val accessToken = AccessToken(token, FacebookSdk.getApplicationId(), "10001", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = LoginClient.Result.createTokenResult(request, accessToken)
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        assertLoggedInWith(login, "facebook", token)
    }

    @Test
    fun appleSignInBehindItsFlagLogsInWithApplesCode() {
        val login = openWithFlagOn("sign_in_with_apple", R.id.btnApple)
        // Apple's flow runs in a dialog fragment whose root view is a WebView.
        awaitOnMainLooper { allFragments(login.supportFragmentManager).any { it is AppleSignInDialogFragment } }
        val page = allFragments(login.supportFragmentManager).first { it is AppleSignInDialogFragment }.requireView() as WebView
        // Robolectric's WebView shadow records the URL it was asked to load without fetching it,
        // so the page the app opened is read from the shadow.
        val asked = Uri.parse(shadowOf(page).lastLoadedUrl)
        assertEquals("appleid.apple.com", asked.host)
        val token = providerToken("apple")
        // Builds the redirect Apple's page would send: the app's own redirect_uri, with the issued
        // token as code and the state copied from the request.
        val redirect = Uri.parse(asked.getQueryParameter("redirect_uri")).buildUpon()
            .appendQueryParameter("code", token).appendQueryParameter("state", asked.getQueryParameter("state")).build()
        // Hands the redirect to the app's WebViewClient as a main-frame GET redirect; the login
        // that follows shows the app took the code from it.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertLoggedInWith(login, "apple", token)
    }

    /** With its flag off (the default) the login form has no button for the provider; with it on, the button shows and is tapped. */
    private fun openWithFlagOn(flag: String, button: Int): LoginActivity {
        // Checks the default first: on a form opened before the flag is set, the button is not
        // shown.
        assertFalse(openLoginForm().findViewById<View>(button).isShown)
        // put writes the activated values through the cache's executor and returns a Task; the
        // loop sleeps in 10 ms steps until it completes, so the form opened next sees the flag.
        val put = remoteFlags().put(ConfigContainer.newBuilder().replaceConfigsWith(mapOf(flag to "true")).build())
        while (!put.isComplete) Thread.sleep(10)
        val login = openLoginForm()
        // Waited for, because the button may show only after the app has read the flag, not at
        // setup.
        awaitOnMainLooper { login.findViewById<View>(button).isShown }
        assertTrue(login.findViewById<View>(button).isShown)
        login.findViewById<View>(button).performClick()
        return login
    }

    /** Firebase Remote Config's activated values, which decide the sign-in flags. */
    private fun remoteFlags(): ConfigCacheClient {
        val app = RuntimeEnvironment.getApplication()
        // The cache file name is made of frc_, the app's google_app_id resource, and
        // _firebase_activate.json.
        val file = "frc_" + app.getString(R.string.google_app_id) + "_firebase_activate.json"
        // Each call makes a new single-thread executor for the cache.
        return ConfigCacheClient.getInstance(Executors.newSingleThreadExecutor(), ConfigStorageClient.getInstance(app, file))
    }

    /** The token the provider hands out for the demo account (issued through the stand-in). */
    private fun providerToken(provider: String): String =
        JSONObject(ApiStandIn.call("POST", "_admin/provider_token?provider=$provider&username=demo@example.com")).getString("token")

    /**
     * Returns the first intent the login activity started for a result whose component class name
     * ends with screen, for example SignInHubActivity.
     */
    private fun LoginActivity.startedForResult(screen: String): Intent {
        var found: Intent? = null
        awaitOnMainLooper {
            // generateSequence takes entries off Robolectric's queue of started-for-result
            // activities until it is empty; intents that do not match are discarded, so each poll
            // sees only those started since the last one.
            found = generateSequence { shadowOf(this).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className?.endsWith(screen) == true }
            found != null
        }
        // Throws if the wait gave up without a match.
        return found!!
    }

    /** The main screen opens, logged in as the demo user, and the stand-in took the provider's token (it is used up). */
    private fun assertLoggedInWith(login: LoginActivity, provider: String, token: String) {
        // MainActivity being started is the first sign of a finished login.
        assertNotNull(login.awaitStarted(MainActivity::class.java))
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences_v2", 0)
        assertTrue(ApiStandIn.call("GET", "user", token = saved.getString("access_token", null)).contains("demo@example.com"))
        // Redeems the same provider token directly with the app's client credentials; an
        // invalid_grant answer shows the app's own exchange already used up this token.
        val again = ApiStandIn.call("POST", "user/authenticate", JSONObject().put("provider", provider).put("token", token)
            .put("clientId", AppConstants.clientId).put("clientSecret", AppConstants.clientSecret).toString())
        assertTrue(again.contains("invalid_grant"))
    }
}
