package app.cast

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import app.logging.Logger2
import com.google.android.gms.cast.CastMediaControlIntent
import rx.subjects.PublishSubject

/**
 * The app's remote (cast) routes: the MediaRouter, the selector of the cast routes the players can
 * use, the route callback that the audio session registers while it runs, and the selected route.
 * Written from its callers (AudioSession, PlayerSyncHandler, the cast buttons and playlist callbacks).
 */
class RemoteRoutes(context: Context, val logger: Logger2) {

    enum class RouteType { AUDIO, VIDEO }

    /** A selected route, as kept in [currentRoute]. */
    class Route(val info: MediaRouter.RouteInfo)

    val mediaRouter: MediaRouter = MediaRouter.getInstance(context)

    val routeSelector: MediaRouteSelector = MediaRouteSelector.Builder()
        .addControlCategory(CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID))
        .build()

    /** Which player registered the route callback; the audio session is the one that starts it. */
    var routeType: RouteType = RouteType.AUDIO

    /** True while [routerCallback] is registered on the router. */
    var isActive: Boolean = false

    var currentRoute: Route? = null

    /** Emits when the route callback is released. */
    val onNextSubject: PublishSubject<Unit> = PublishSubject.create()

    val routerCallback: MediaRouter.Callback = object : MediaRouter.Callback() {
        override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
            logger.log("RemoteRoutes", "selected " + route.name)
            currentRoute = Route(route)
        }

        override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
            logger.log("RemoteRoutes", "unselected " + route.name)
            currentRoute = null
        }
    }

    // Other names the callers use for the same members.
    val router: MediaRouter get() = mediaRouter
    val mediaRouteSelector: MediaRouteSelector get() = routeSelector
    val callback: MediaRouter.Callback get() = routerCallback
    var started: Boolean
        get() = isActive
        set(value) { isActive = value }
}
