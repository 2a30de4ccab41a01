package zumba.com.syncplay

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * The host's part that Robolectric leaves out: Google Play services, which a phone has. GoogleApiAvailability reports
 * [status], SUCCESS unless a test takes them away. Registered in robolectric.properties.
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = status

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = status

    companion object {
        var status = ConnectionResult.SUCCESS

        @JvmStatic
        @Resetter
        fun reset() {
            status = ConnectionResult.SUCCESS
        }
    }
}
