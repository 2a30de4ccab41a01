/*
 * Holds app-wide keys and site addresses. Each key comes from a native function in the library
 * loaded when the object is first used. That function returns a Base64 string, which a lazy
 * property decodes as UTF-8 once and then caches. Several getters and functions only alias these
 * values, and the help page links are built on the program site.
 */
package zumba.com.syncplay.constants

import android.net.Uri
import android.util.Base64

object AppConstants {

    init {
        // This runs on the object's first use, so the library is loaded before any external
        // function below is called; if it cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError here.
        System.loadLibrary("native-lib")
    }

    private external fun clientIdEncoded(): String

    private external fun appleClientIdEncoded(): String
    private external fun iterableProdEncoded(): String
    private external fun appleRedirectUrlEncoded(): String
    private external fun appsFlyerApiKeyEncoded(): String
    private external fun imgixToken(): String
    private external fun clientSecretEncoded(): String
    private external fun googleOAuthKey(): String
    /**
     * With Base64.DEFAULT, malformed input makes decode throw IllegalArgumentException.
     */
    private fun decodeBase64(encoded: String): String = String(Base64.decode(encoded, Base64.DEFAULT), Charsets.UTF_8)

    val imgixToken: String by lazy {
        decodeBase64(imgixToken())
    }

    val clientId: String by lazy {
        decodeBase64(clientIdEncoded())
    }

    val appleClientId: String by lazy {
        decodeBase64(appleClientIdEncoded())
    }

    val iterableProd: String by lazy {
        decodeBase64(iterableProdEncoded())
    }

    /** The Iterable API key the app starts Iterable with. */
    val iterableApiKey: String get() = iterableProd

    val appleRedirectUrl: String by lazy {
        decodeBase64(appleRedirectUrlEncoded())
    }

    val appsFlyerApiKey: String by lazy {
        decodeBase64(appsFlyerApiKeyEncoded())
    }

    /** The AppsFlyer key, as app.di2.ConfigFactory reads it. */
    val configValue: String get() = appsFlyerApiKey

    val clientSecret: String by lazy {
        decodeBase64(clientSecretEncoded())
    }

    val googleOAuthKey: String by lazy {
        decodeBase64(googleOAuthKey())
    }

    val programSiteUri: Uri = Uri.parse("https://app.fitness.example")
    val mainSiteUri: Uri = Uri.parse("https://www.fitness.example")
    /** The main website ([mainSiteUri]). */
    val websiteUri: Uri get() = mainSiteUri

    /** The help pages for [locale] ([getFaqUrl]). */
    fun helpUrl(locale: String): String = getFaqUrl(locale)

    /** The program site ([programSiteUri]). */
    val webBaseUri: Uri get() = programSiteUri

    /** The help pages for [locale] ([getFaqUrl]). */
    fun faqUrl(locale: String): String = getFaqUrl(locale)

    /**
     * Appends the locale and a faq segment, then the from_app=1 query; for locale "en" the result
     * is the program site followed by /en/faq?from_app=1.
     */
    fun getFaqUrl(locale: String): String =
        programSiteUri.buildUpon()
            .appendPath(locale)
            .appendPath("faq")
            .appendQueryParameter("from_app", "1")
            .build()
            .toString()
}
