package app.player2

import android.app.Service
import foreground.stopForegroundCompat

/** Foreground-service steps of the players' and downloads' services. */
object ForegroundHelper {

    /** Takes [service] out of the foreground and removes its notification. */
    fun stop(service: Service) = stopForegroundCompat(service)
}
