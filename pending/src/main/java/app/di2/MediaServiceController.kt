/*
 * Implements MediaServiceConnector against MediaService: stopping sends a stop intent for that
 * service, and createMediaController builds a K1.u3_2 from the given context and the service's
 * ComponentName.
 */
package app.di2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.audiosession.MediaServiceConnector
import zumba.com.syncplay.audio.MediaService

class MediaServiceController : MediaServiceConnector {
    override fun stopMediaService(context: Context) {
        context.stopService(Intent(context, MediaService::class.java))
    }

    override fun createMediaController(context: Context): K1.u3_2 =
            K1.u3_2(context, ComponentName(context, MediaService::class.java))
}
