package app.cache.playservices

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Checks Google Play services for [activity] and reports to [callback]: available, being
 * updated, or an error. An error the user can resolve (e.g. missing or outdated services) first shows
 * Google's dialog; once it is dismissed the check runs again and reports success or the error.
 */
class PlayServicesChecker(@JvmField val activity: Activity, @JvmField val callback: PlayServicesCallback) {

    @JvmField val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    fun handleErrorCode(errorCode: Int) {
        when {
            errorCode == ConnectionResult.SUCCESS -> callback.onSuccess()
            errorCode == ConnectionResult.SERVICE_UPDATING -> callback.onServiceUpdating()
            // The task's dialog tells of errorCode; its dismissal checks again (PlayServicesDismissListener).
            googleApiAvailability.isUserResolvableError(errorCode) -> ShowPlayServicesDialogTask(this, errorCode).invoke()
            else -> callback.onError(errorCode)
        }
    }

    /** Reports [errorCode] as [handleErrorCode]. */
    fun handleError(errorCode: Int) = handleErrorCode(errorCode)
}
