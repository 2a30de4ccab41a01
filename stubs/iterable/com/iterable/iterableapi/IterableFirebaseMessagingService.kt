// Stand-in for the Iterable SDK's push handling (com.iterable:iterableapi), which no registry here
// serves: the two calls the app's messaging service makes.
package com.iterable.iterableapi

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object IterableFirebaseMessagingService {

    @Volatile
    private var lastToken: String? = null

    /**
     * Iterable's pushes carry an "itbl" data entry; those are Iterable's to show, and true is
     * returned. Any other message is left to the app.
     */
    @JvmStatic
    fun handleMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean =
        remoteMessage.data.containsKey("itbl")

    /**
     * The push token the SDK last registered, or null before any.
     */
    @JvmStatic
    fun getFirebaseToken(): String? = lastToken

    internal fun setFirebaseToken(token: String?) {
        lastToken = token
    }
}
