package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Play's in-app update check result under the name used by MiscPredicateFunction. */
typealias UpdateCheckInfo = AppUpdateInfo

/** Play's update availability code (2: an update is available). */
val UpdateCheckInfo.availability: Int
    get() = updateAvailability()
