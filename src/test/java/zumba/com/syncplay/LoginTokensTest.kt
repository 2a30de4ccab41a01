/*
 * Checks the token path with a plain Application. For each test, Before starts a fresh ApiServer
 * and After stops it, so no state carries from one test to another. The test builds its own
 * Retrofit ApiService with Gson and RxJava 1 adapters pointed at that server, logs in, and saves
 * the response through UserPreferences. Each stored field is then compared with the response it
 * came from.
 */
package zumba.com.syncplay

import android.app.Application
import apistub.ApiServer
import app.preferences.UserPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import zumba.com.syncplay.api.ApiService
import zumba.com.syncplay.api.model.LoginRequest
import zumba.com.syncplay.constants.AppConstants

/**
 * The login's parts that are in the build: the client credentials from native-lib, ApiService.login against the API
 * stand-in, and UserPreferences.saveLogin (a plain Application: App's own setup plays no part here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTokensTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun passwordLoginSavesTheServersTokens() {
        // The base URL comes from the server started in startServer, so setup must run first.
        val api = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(ApiService::class.java)
        val request = LoginRequest("demo@example.com", "demo1234", AppConstants.clientId, AppConstants.clientSecret, "")
        // toBlocking().single() waits for the one response and throws if the call fails or emits
        // other than exactly one item.
        val response = api.login(request).toBlocking().single()

        val preferences = UserPreferences(RuntimeEnvironment.getApplication())
        preferences.saveLogin(response)

        assertEquals(response.accessToken, preferences.accessToken)
        assertEquals(response.refreshToken, preferences.refreshToken)
        // The stored value is expiresIn times 1000: for example, 3600 is kept as 3600000 ms.
        assertEquals(response.expiresIn * 1000, preferences.expiresInInMillis)
    }
}
