package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo

/** The first commit's name (MiscPredicateFunction) for Play's in-app update check result. */
typealias UpdateCheckInfo = AppUpdateInfo

/** Play's update availability code (2: an update is available). */
val UpdateCheckInfo.availability: Int
    get() = updateAvailability()
