package app.cast

import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent

/** The kind of remote device a media route leads to. */
enum class DeviceType { CHROME_CAST, FIRE_STICK, UNSUPPORTED }

object DeviceTypeResolver {
    /**
     * A route that takes cast control requests is a Chromecast; a route named as an Amazon Fire
     * device is a Fire Stick; anything else (the phone itself included) is unsupported.
     */
    @JvmStatic
    fun toDeviceType(route: MediaRouter.RouteInfo): DeviceType {
        val castCategory = CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
        return when {
            route.supportsControlCategory(castCategory) -> DeviceType.CHROME_CAST
            route.name.contains("fire", ignoreCase = true) -> DeviceType.FIRE_STICK
            else -> DeviceType.UNSUPPORTED
        }
    }
}
