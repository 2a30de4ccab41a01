package app.playstore

/** The first commit's name (AppRateDialog, AppRateFeedbackDialog) for the Play Store launcher. */
typealias PlayStoreLauncher = store.StoreLauncher
