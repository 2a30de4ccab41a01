package app.modules

import android.content.Context
import app.auth.TokenAuthenticator
import app.cache.playservices.SyncInterceptorStream
import app.preferences.UserPreferences
import network.MaintenanceInterceptor
import network.NoContentResponseInterceptor
import network.TlsUpdateInterceptor
import network.UserAgentInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import zumba.com.syncplay.R

/**
 * The network module: OkHttp with the app's interceptors and the token authenticator, and Retrofit (RxJava 1 calls,
 * Gson) over the API base URL. The base URL is a setting: the string api_base_url, or the system property
 * [BASE_URL_PROPERTY] when it is set.
 */
class ApiModule {

    fun baseUrl(context: Context): String =
        System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.api_base_url)

    /** The client of the app's API calls: a 401 goes through the authenticator, a 5xx to maintenance. */
    fun okHttpClient(
        context: Context,
        userPreferences: UserPreferences,
        userAgent: String,
        maintenanceManager: SyncInterceptorStream,
        authenticator: TokenAuthenticator
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(UserAgentInterceptor(userPreferences, userAgent))
        .addInterceptor(TlsUpdateInterceptor(context))
        .addInterceptor(MaintenanceInterceptor(maintenanceManager))
        .addInterceptor(NoContentResponseInterceptor())
        .authenticator(authenticator)
        .build()

    /** The client of the health and token calls, which the authenticator and maintenance make themselves. */
    fun interceptorsClient(userPreferences: UserPreferences, userAgent: String): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(UserAgentInterceptor(userPreferences, userAgent))
        .addInterceptor(NoContentResponseInterceptor())
        .build()

    fun retrofit(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    companion object {
        const val BASE_URL_PROPERTY = "syncplay.api.baseUrl"
    }
}
