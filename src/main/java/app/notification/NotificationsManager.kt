package app.notification

/**
 * Handle on the app's notifications, handed to the messaging service by injection.
 */
class NotificationsManager
