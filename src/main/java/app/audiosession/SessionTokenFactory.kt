package app.audiosession

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.SessionToken
import zumba.com.syncplay.audio.MediaService

/**
 * Builds the token that a media controller connects to the app's media session service with.
 */
class SessionTokenFactory {
    fun create(context: Context): SessionToken = SessionToken(context, ComponentName(context, MediaService::class.java))
}
