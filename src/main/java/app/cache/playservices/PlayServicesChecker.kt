package app.cache.playservices

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Checks Google Play services for [activity] and reports to [callback]: available, being
 * updated, or an error. An error the user can resolve (e.g. an outdated version) first shows
 * Google's dialog; the error is reported when that dialog is dismissed.
 */
class PlayServicesChecker(val activity: Activity, val callback: PlayServicesCallback) {

    val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    fun handleErrorCode(errorCode: Int) {
        when {
            errorCode == ConnectionResult.SUCCESS -> callback.onSuccess()
            errorCode == ConnectionResult.SERVICE_UPDATING -> callback.onServiceUpdating()
            googleApiAvailability.isUserResolvableError(errorCode) -> {
                val shown = googleApiAvailability.showErrorDialogFragment(activity, errorCode, REQUEST_CODE) {
                    callback.onError(errorCode)
                }
                if (!shown) callback.onError(errorCode)
            }
            else -> callback.onError(errorCode)
        }
    }

    /** Reports [errorCode] as [handleErrorCode]. */
    fun handleError(errorCode: Int) = handleErrorCode(errorCode)

    companion object {
        const val REQUEST_CODE = 9000
    }
}
