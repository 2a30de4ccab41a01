package zumba.com.syncplay.chromecast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions

/**
 * Supplies the Cast framework's session and notification options for this app.
 */
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions(
            NotificationOptions.V, NotificationOptions.W, 10000L, null, NotificationOptions.a_2.a("smallIconDrawableResId"), NotificationOptions.a_2.a("stopLiveStreamDrawableResId"),
            NotificationOptions.a_2.a("pauseDrawableResId"), NotificationOptions.a_2.a("playDrawableResId"),
            NotificationOptions.a_2.a("skipNextDrawableResId"), NotificationOptions.a_2.a("skipPrevDrawableResId"),
            NotificationOptions.a_2.a("forwardDrawableResId"), NotificationOptions.a_2.a("forward10DrawableResId"),
            NotificationOptions.a_2.a("forward30DrawableResId"), NotificationOptions.a_2.a("rewindDrawableResId"), NotificationOptions.a_2.a("rewind10DrawableResId"),
            NotificationOptions.a_2.a("rewind30DrawableResId"), NotificationOptions.a_2.a("disconnectDrawableResId"), NotificationOptions.a_2.a("notificationImageSizeDimenResId"),
            NotificationOptions.a_2.a("castingToDeviceStringResId"), NotificationOptions.a_2.a("stopLiveStreamStringResId"), NotificationOptions.a_2.a("pauseStringResId"),
            NotificationOptions.a_2.a("playStringResId"), NotificationOptions.a_2.a("skipNextStringResId"), NotificationOptions.a_2.a("skipPrevStringResId"),
            NotificationOptions.a_2.a("forwardStringResId"), NotificationOptions.a_2.a("forward10StringResId"), NotificationOptions.a_2.a("forward30StringResId"),
            NotificationOptions.a_2.a("rewindStringResId"), NotificationOptions.a_2.a("rewind10StringResId"), NotificationOptions.a_2.a("rewind30StringResId"),
            NotificationOptions.a_2.a("disconnectStringResId"), null, false, false
        )
        // Media intents from the notification go to the framework's MediaIntentReceiver; the other
        // arguments are passed as null or false.
        val mediaOptions = CastMediaOptions(
            MediaIntentReceiver::class.java.name,
            null,
            null,
            null,
            false, false)

        // Reconnection and saved-session resume let a Cast session continue after the app or
        // connection drops, rather than starting a new one.
        return CastOptions.Builder()
            .setReceiverApplicationId("CAST_APP_ID")
            .setCastMediaOptions(mediaOptions)
            .setEnableReconnectionService(true)
            .setResumeSavedSession(true)
            .build()
    }

    /**
     * Returning null registers no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
