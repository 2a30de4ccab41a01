// Stand-in for the Iterable SDK's device helper (com.iterable:iterableapi), which no registry here
// serves: the two calls the App makes.
package device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import org.json.JSONObject

object DeviceInfo {

    fun isFireTv(packageManager: PackageManager): Boolean =
        packageManager.hasSystemFeature("amazon.hardware.fire_tv")

    /**
     * Puts the device's details into [into], with any extra fields given.
     */
    fun fillDeviceDetails(into: JSONObject, context: Context, deviceId: String, extra: Map<String, Any?>?) {
        into.put("brand", Build.BRAND)
        into.put("manufacturer", Build.MANUFACTURER)
        into.put("model", Build.MODEL)
        into.put("sdkVersion", Build.VERSION.SDK_INT)
        into.put("deviceId", deviceId)
        into.put("appPackageName", context.packageName)
        extra?.forEach { (k, v) -> into.put(k, v) }
    }
}
