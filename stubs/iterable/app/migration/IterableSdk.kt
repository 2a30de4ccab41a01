// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves: only the
// members the app calls, working locally in this process; nothing is sent to Iterable.
package app.migration

import android.content.Context
import android.provider.Settings
import org.json.JSONObject
import java.util.UUID

/**
 * The SDK's single instance: the configuration and the user's identity.
 */
class IterableSdk private constructor() {

    var mainActivityContext: Context? = null
    var apiKey: String? = null
    var config: SdkConfig = SdkConfig(SdkConfig.Builder())
    var email: String? = null
        set(value) {
            field = value
            preferenceStore()?.putString("iterable-email", value)
        }
    var userId: String? = null
    var authToken: String? = null

    var inAppController: InAppController? = null
    var embeddedController: EmbeddedController? = null

    val requestHandler = RequestHandler()

    /**
     * Counts the app's foreground and background switches.
     */
    var foregroundActivities = 0
        private set

    val activityCallback = object : ActivityMonitor.AppStateCallback {
        override fun onSwitchToForeground() {
            foregroundActivities++
        }

        override fun onSwitchToBackground() {
            foregroundActivities = maxOf(0, foregroundActivities - 1)
        }
    }

    private var deviceId: String? = null

    /** The SDK's call that names the signed-in user by e-mail (Kotlin callers call it as the SDK's setEmail). */
    @JvmName("setUserEmail")
    fun setEmail(email: String?) {
        this.email = email
    }

    fun isInitialized(): Boolean = mainActivityContext != null && apiKey != null

    /**
     * Stops push to this device for the current user.
     */
    fun disablePush(packageName: String) {
        requestHandler.sendDataFields(
            JSONObject()
                .put("action", "disable_push")
                .put("email", email)
                .put("userId", userId)
                .put("packageName", packageName)
        )
    }

    /**
     * The SDK's stored values; null until a context is set.
     */
    fun preferenceStore(): Store? {
        val context = mainActivityContext ?: return null
        return Store(context.getSharedPreferences("com.iterable.iterableapi", Context.MODE_PRIVATE))
    }

    fun getDeviceId(): String {
        deviceId?.let { return it }
        val stored = preferenceStore()?.getString("itbl_deviceid")
        val id = stored ?: mainActivityContext?.let {
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        } ?: UUID.randomUUID().toString()
        if (stored == null) preferenceStore()?.putString("itbl_deviceid", id)
        deviceId = id
        return id
    }

    /**
     * Re-registers the device for push after the push token changed.
     */
    fun refresh() {
        if (email == null && userId == null) {
            SdkLog.warn("IterableApi", "refresh: no user set, push registration skipped")
            return
        }
        requestHandler.sendDataFields(JSONObject().put("deviceId", getDeviceId()))
    }

    class Store(private val preferences: android.content.SharedPreferences) {
        fun getString(key: String): String? = preferences.getString(key, null)

        fun putString(key: String, value: String?) {
            preferences.edit().putString(key, value).apply()
        }
    }

    /**
     * Keeps the requests the SDK would send while offline mode is on or no server is set.
     */
    class RequestHandler {
        var offlineMode = false
            private set
        val pendingDataFields = mutableListOf<JSONObject>()

        fun setOfflineMode(offline: Boolean) {
            offlineMode = offline
        }

        fun sendDataFields(dataFields: JSONObject) {
            pendingDataFields.add(dataFields)
        }
    }

    companion object {
        @JvmStatic
        val sharedInstance = IterableSdk()

        @get:JvmName("instanceProperty")
        val instance: IterableSdk
            get() = sharedInstance

        @JvmStatic
        fun getInstance(): IterableSdk = sharedInstance
    }
}
