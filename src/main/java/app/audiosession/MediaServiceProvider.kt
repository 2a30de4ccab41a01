package app.audiosession

import android.content.Context
import android.content.Intent

/**
 * Owns the app's media playback service (zumba.com.syncplay.audio.MediaService, a media3
 * MediaSessionService). A session that is torn down for good releases it, which stops the
 * service and with it the media notification.
 */
class MediaServiceProvider {

    fun release(context: Context) {
        context.stopService(Intent().setClassName(context, SERVICE_CLASS))
    }

    /** Stops the media playback service (as release). */
    fun stopService(context: Context) = release(context)

    companion object {
        const val SERVICE_CLASS = "zumba.com.syncplay.audio.MediaService"
    }
}
