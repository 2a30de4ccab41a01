/*
 * Describes the current device. Platform defaults to "Android", system_version to the SDK level as
 * a string, and name to manufacturer plus model, all read from Build when the object is created.
 */
package zumba.com.syncplay.firebase.model

import android.os.Build

data class DeviceMeta(var id: String? = null,
                      var platform: String = "Android",
                      var system_version: String = Build.VERSION.SDK_INT.toString(),
                      var name: String = "${Build.MANUFACTURER} ${Build.MODEL}") {
    companion object {
        /**
         * Returns an instance whose id is the placeholder "NO_ID"; the other fields keep their
         * device defaults.
         */
        fun noDeviceInstance(): DeviceMeta = DeviceMeta("NO_ID")
    }
}
