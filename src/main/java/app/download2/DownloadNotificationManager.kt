/*
 * Shows download notifications in two channels: one for progress, one for results. The constructor
 * registers both channels on Android O and later. createNotification builds a group summary for
 * the progress group. updateProgress posts one progress notification per playlist id.
 * onDownloadComplete posts a separate result notification that closes after a timeout. Each
 * notification opens the main activity, and the per-playlist ones carry a deep-link URI with the
 * playlist id.
 */
package app.download2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.ui4.getColorCompat
import app.player2.NotificationBuilder
import app.player2.NotificationStyle
import app.velvetec.DownloadNotifier
import zumba.com.syncplay.R
import zumba.com.syncplay.view.main.MainActivity

class DownloadNotificationManager(val context: Context) : DownloadNotifier {
    val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Channels exist only from API 26, so older versions skip registration and the channel ids
     * passed to the builder go unused there.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(PROGRESS_CHANNEL_ID,
                context.getString(R.string.download_progress_channel), NotificationManager.IMPORTANCE_LOW))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(INFO_CHANNEL_ID,
                context.getString(R.string.download_info_channel), NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    override fun createNotification(): Notification {
        val pendingIntent = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // This literal has the same value as PROGRESS_CHANNEL_ID.
        val builder = NotificationBuilder(context, "com.meldetor.strong.syncgo.download_progress_notification_channel_id")
        builder.notification.icon = R.drawable.stat_notify_syncgo_monochrome
        builder.contentIntent = pendingIntent
        builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.download_title))
        builder.groupKey = "download_progress"
        builder.color = context.getColorCompat(R.color.blue)
        builder.showWhen = false
        // As summary of the "download_progress" group, it bundles the per-playlist progress
        // notifications that share that group key.
        builder.groupSummary = true
        return builder.build()
    }

    /**
     * The summary's id is fixed and does not depend on any playlist id.
     */
    override fun getNotificationId(): Int = 544

    override fun updateProgress(id: Long, playlistName: String, progress: Float) {
        // The Long id is truncated to Int, so ids beyond the Int range wrap around.
        val notificationId = id.toInt()
        val playlistIntent = createPlaylistIntent(id)
        // All PendingIntents use request code 0, but the playlist URI in the intent data makes
        // each playlist's PendingIntent distinct, and FLAG_UPDATE_CURRENT refreshes any matching
        // one.
        val pendingIntent = PendingIntent.getActivity(context, 0, playlistIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Only the upper end is clamped: 0.456 gives 45, and 1.2 gives 120, which becomes 100.
        val progressPercentage = Math.min((progress * 100).toInt(), 100)

        val builder = NotificationBuilder(context, "com.meldetor.strong.syncgo.download_progress_notification_channel_id")
        builder.notification.icon = R.drawable.stat_notify_syncgo_monochrome
        builder.contentIntent = pendingIntent
        builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.download_progress, playlistName))
        builder.contentText = NotificationBuilder.limitLength(progressPercentage.toString() + "%")
        builder.showWhen = false
        builder.progressMax = 100
        builder.progress = progressPercentage
        builder.color = context.getColorCompat(R.color.blue)
        // Sort keys compare as strings, so id 10 sorts before id 9.
        builder.sortKey = id.toString()
        builder.groupKey = "download_progress"
        val notification = builder.build()

        notificationManager.notify(notificationId, notification)
    }

    override fun onDownloadComplete(id: Long, success: Boolean, playlistName: String?) {
        // result notifications get ids apart from the progress ones
        val notificationId = id.toInt() + 543
        // On success the title is null and only the text says the playlist is complete; on failure
        // the title names the playlist and the text is the incomplete title.
        val primaryText = if (success) null else context.getString(R.string.download_incomplete, playlistName,)
        val secondaryText = if (success) context.getString(R.string.download_playlist_complete, playlistName) else context.getString(R.string.download_incomplete_title)
        // A success notice stays for 120000 ms (2 minutes), a failure notice for 5000 ms (5
        // seconds).
        val timeoutMillis = if (success) 120000L else 5000L

        val builder = NotificationBuilder(context, "com.meldetor.strong.syncgo.download_info_notification_channel_id")
        builder.notification.icon = R.drawable.stat_notify_syncgo_monochrome
        val playlistIntent = createPlaylistIntent(id)
        val pendingIntent = PendingIntent.getActivity(context, 0, playlistIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.contentIntent = pendingIntent
        builder.contentTitle = NotificationBuilder.limitLength(primaryText)
        builder.contentText = NotificationBuilder.limitLength(secondaryText)
        builder.showWhen = false
        builder.color = context.getColorCompat(R.color.blue)
        val style = NotificationStyle()
        style.bigText = NotificationBuilder.limitLength(secondaryText)
        builder.setStyle(style)
        builder.priority = 1
        // Sound and vibration; the notification closes when tapped.
        builder.setDefaults(3)
        builder.setFlag(16, true)
        builder.timeoutAfter = timeoutMillis
        builder.groupKey = "download_info"
        val notification = builder.build()

        notificationManager.notify(notificationId, notification)
    }

    /**
     * This removes the progress notification for the id; the result notification, at id plus 543,
     * is not affected.
     */
    override fun cancelNotification(id: Long) {
        notificationManager.cancel(id.toInt())
    }

    /**
     * The playlist id forms the last path segment of the URI that the main activity receives as
     * intent data.
     */
    fun createPlaylistIntent(playlistId: Long): Intent {
        return Intent(context, MainActivity::class.java)
            .setData(Uri.parse("syncgo://playlist/user/" + playlistId))
    }

    companion object {
        const val PROGRESS_CHANNEL_ID = "com.meldetor.strong.syncgo.download_progress_notification_channel_id"
        const val INFO_CHANNEL_ID = "com.meldetor.strong.syncgo.download_info_notification_channel_id"
    }
}
