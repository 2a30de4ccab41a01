package app.playstore

/** The Play Store launcher under the name used by AppRateDialog and AppRateFeedbackDialog. */
typealias PlayStoreLauncher = store.StoreLauncher
