package foreground

import android.app.Service
import androidx.core.app.ServiceCompat

/** Takes [service] out of the foreground and removes its notification. */
fun stopForegroundCompat(service: Service) {
    ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
}
