package tracking

import android.content.Context
import android.net.Uri
import app.deeplink.DeeplinkUriEmitter
import app.logging.AppLogger
import app.preferences.UserPreferences

/**
 * What the App needs to start AppsFlyer: the key, the context, the consent state and where deep
 * links go.
 */
class AppsFlyerManager(
    val context: Context,
    val appsFlyerKey: String,
    preferences: UserPreferences,
    val logger: AppLogger,
    val deeplinkHandler: DeeplinkUriEmitter
) {
    val appsFlyerDataRepository = AppsFlyerDataRepository()
    val appsFlyerGdprManager = AppsFlyerGdprManager(preferences)

    /**
     * Hands a deep link that AppsFlyer resolved to the app's deep link stream.
     */
    fun onDeepLink(uri: Uri) {
        appsFlyerDataRepository.update { it.copy(lastDeepLink = uri) }
        deeplinkHandler.uriSubject.onNext(uri)
    }
}

/**
 * What is known about AppsFlyer's state in this process.
 */
data class AppsFlyerData(val consentGranted: Boolean? = null, val lastDeepLink: Uri? = null)

class AppsFlyerDataRepository {
    @Volatile
    var data = AppsFlyerData()
        private set

    @Synchronized
    fun update(change: (AppsFlyerData) -> AppsFlyerData) {
        data = change(data)
    }
}

/**
 * The user's tracking consent, kept in the user preferences.
 */
class AppsFlyerGdprManager(private val preferences: UserPreferences) {

    fun gdprFeatureEnabled(): Boolean = preferences.isUserTrackingEnabled

    fun saveConsent(granted: Boolean) {
        preferences.isUserTrackingEnabled = granted
    }
}
