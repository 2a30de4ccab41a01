package app.velvetec

import android.app.Notification

/**
 * Progress, completion and cancellation are all keyed by playlist id.
 */
interface DownloadNotifier {
    fun createNotification(): Notification
    fun getNotificationId(): Int
    /** The foreground notification's id (getNotificationId). */
    fun notificationId(): Int = getNotificationId()
    /** The foreground notification's id ([getNotificationId]). */
    fun id(): Int = getNotificationId()
    /** A new foreground notification (createNotification). */
    fun notification(): Notification = createNotification()
    fun updateProgress(playlistId: Long, playlistName: String, progress: Float)
    fun onDownloadComplete(playlistId: Long, success: Boolean, errorMessage: String?)
    fun cancelNotification(playlistId: Long)
}
