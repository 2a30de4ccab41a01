package app.notifications

/** The first commit's name for [app.urgent.UrgentDialogFragment]. */
typealias UrgentNotificationDialog = app.urgent.UrgentDialogFragment
