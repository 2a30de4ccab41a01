package notifications

/** The first commit's name for [app.notification.NotificationConfig]. */
typealias NotificationConfig = app.notification.NotificationConfig
