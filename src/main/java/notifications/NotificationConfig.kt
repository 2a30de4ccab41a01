package notifications

/** [app.notification.NotificationConfig] under the name its callers use. */
typealias NotificationConfig = app.notification.NotificationConfig
