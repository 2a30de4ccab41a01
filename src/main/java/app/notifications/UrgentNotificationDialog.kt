package app.notifications

/** [app.urgent.UrgentDialogFragment] under the name its callers use. */
typealias UrgentNotificationDialog = app.urgent.UrgentDialogFragment
