/*
 * Builds notification channels: a fixed default channel at importance 2, and a channel with a
 * caller-given id and name at importance 4.
 */
package app.notification;

import android.app.NotificationChannel;

public final class NotificationChannels {
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("com.meldetor.syncgo.default_notification_channel_id", "Notifications", 2);
    }

    public static NotificationChannel createChannel(String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, 4);
    }
}
