/*
 * Shows push messages and keeps the push token up to date. Each incoming message goes to Iterable
 * first. If Iterable does not take it and the message has a notification payload, the service
 * posts its own notification, and tapping it opens MainActivity with a copy of the message data.
 * onNewToken refreshes the Iterable SDK and saves the new token in user preferences only when a
 * user id exists. AppInitializer runs in onCreate, before Android delivers either callback.
 */
package zumba.com.syncplay.firebase.messaging

import app.notification.NotificationChannels
import app.notification.NotificationsManager
import iterable.Logger
import app.migration.IterableSdk
import app.preferences.UserPreferences
import app.player2.NotificationBuilder
import app.player2.NotificationStyle
import startup.AppInitializer
import ui.getColorCompat
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import javax.inject.Inject
import zumba.com.syncplay.R
import zumba.com.syncplay.view.main.MainActivity

@Suppress("DEPRECATION")
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    @Inject
    lateinit var userPreferences: UserPreferences
    @Inject
    lateinit var notificationsManager: NotificationsManager

    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Display Iterable push notification instead of the custom notification.
        if (IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)) {
            return
        }

        // Returns when the message has no notification payload, so a data-only message that
        // Iterable did not handle is ignored here.
        val notification = remoteMessage.notification ?: return
        val data = remoteMessage.data
        // Fails fast when the manager was not injected.
        notificationsManager
        val title = notification.title
        val body = notification.body
        // The data is copied into a HashMap so it can go into the Intent as a Serializable extra.
        // If the data is null, the extra is null too.
        val dataJson = if (data == null) null else HashMap(data)

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels only exist from API 26, so on older devices this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannels.createDefaultChannel()
            manager.createNotificationChannel(channel)
        }

        val intent = Intent(this, MainActivity::class.java)
            .putExtra(NOTIFICATION_EXTRA, dataJson)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The request code is the current time in milliseconds modulo Int.MAX_VALUE, which keeps
        // it within Int range. Messages that arrive at different milliseconds get separate
        // PendingIntents, so a new message does not reuse an earlier message's extras.
        // FLAG_ONE_SHOT lets each intent fire only once.
        val pendingIntent = PendingIntent.getActivity(this, (System.currentTimeMillis() % Int.MAX_VALUE).toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationBuilder(this, "com.meldetor.syncgo.default_notification_channel_id")
        builder.notification.icon = R.drawable.notification
        builder.setLargeIcon(BitmapFactory
            .decodeResource(resources, R.drawable.ic_default_push_notification_image_padded))
        builder.contentTitle = NotificationBuilder.textOf(title)
        builder.contentText = NotificationBuilder.textOf(body)
        val style = NotificationStyle()
        style.bigTitle = NotificationBuilder.textOf(title)
        style.bigText = NotificationBuilder.textOf(body)
        builder.setStyle(style)
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        builder.color = getColorCompat(this, R.color.primary_color)
        // Sound, stream type and audio attributes are set directly on the Notification object that
        // the builder holds, not through builder setters.
        val builtNotification = builder.notification
        builtNotification.sound = defaultSoundUri
        builtNotification.audioStreamType = Notification.STREAM_DEFAULT
        // The attributes are built from the inside out: create, then set content type to
        // sonification, then set usage to notification, then build.
        builtNotification.audioAttributes = NotificationBuilder.AudioAttributesBuilder.build(
            NotificationBuilder.AudioAttributesBuilder.setUsage(
                NotificationBuilder.AudioAttributesBuilder.setContentType(
                    NotificationBuilder.AudioAttributesBuilder.create(),
                    AudioAttributes.CONTENT_TYPE_SONIFICATION
                ),
                AudioAttributes.USAGE_NOTIFICATION
            )
        )
        builder.contentIntent = pendingIntent

        // The notification id is the current time in seconds modulo Int.MAX_VALUE. For example,
        // messages at 1000.2 s and 1001.0 s get ids 1000 and 1001 and both stay visible. Two
        // messages within the same second share an id, so the later one replaces the earlier.
        manager.notify((System.currentTimeMillis() / 1000L % Int.MAX_VALUE).toInt(), builder.build())
    }

    override fun onNewToken(refreshedToken: String) {
        Logger.log(TAG, "New Firebase Token generated: ${IterableFirebaseMessagingService.getFirebaseToken()}")
        IterableSdk.instance.refresh()

        // When getUserId2 returns null, the refreshed token is not saved here.
        val userId = userPreferences.getUserId2()
        userId.takeIf { it != null }?.also {
            userPreferences.updateFirebaseToken(refreshedToken)
        }
    }

    companion object {
        private const val TAG: String = "itblFCMMessagingService"
        private const val NOTIFICATION_EXTRA: String = "notification"
    }
}
