package app.analytics

import app.player.ui.KeyValue
import player.analytics.Analytics

/**
 * The in-app update events, logged through the app's [Analytics].
 */
class AppUpdateAnalytics(val analytics: Analytics) {

    fun onUpdateStarted(isForced: Boolean) {
        analytics.logEvent(Analytics.AnalyticsScreen.OTHER, "app_update_started", KeyValue(isForced, "forced"))
    }

    fun onUpdateInstalled() {
        analytics.logEvent(Analytics.AnalyticsScreen.OTHER, "app_update_installed")
    }

    fun onUpdateFailed(errorCode: Int) {
        analytics.logEvent(Analytics.AnalyticsScreen.OTHER, "app_update_failed", KeyValue(errorCode, "error_code"))
    }

    /**
     * [playServicesStatus] is GoogleApiAvailability's result code; [isOtherError] is true when the
     * failure is not a missing, invalid, disabled or outdated Play Services.
     */
    fun onUpdateInfoFetchFailed(playServicesStatus: Int, isOtherError: Boolean) {
        val event = if (isOtherError) "app_update_info_failed" else "app_update_info_failed_play_services"
        analytics.logEvent(Analytics.AnalyticsScreen.OTHER, event, KeyValue(playServicesStatus, "play_services_status"))
    }
}
