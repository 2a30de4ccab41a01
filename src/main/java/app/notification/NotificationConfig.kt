package app.notification

/**
 * What the media service's placeholder notification shows (MediaServiceInjector hands it in).
 */
class NotificationConfig(val title: String)
