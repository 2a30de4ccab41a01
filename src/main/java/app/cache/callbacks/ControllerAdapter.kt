package app.cache.callbacks

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cast2.CastSessionEvent
import app.cast.CastSessionListener
import app.download.DownloadSourceMapper
import app.downloads.DownloadsEventAction
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import rx.Emitter
import zumba.com.syncplay.api.model.Playlist

/**
 * Shared callback adapter; [id] selects which behaviour is applied to [target].
 * Library-internal lambdas that were merged into this class (a media3 session task and a media3
 * player listener event) are not kept: media3 runs them inside its own classes. Into RxJava 1 use
 * ControllerAdapter(..)::call / ::call_2.
 */
class ControllerAdapter(@JvmField val target: Any?, @JvmField val id: Int) :
    Func1<Any?, Any?>, Function<Any, Any>, Consumer<Any?>, Action1<Any?> {

    override fun accept(o: Any?) {
        (target as ActionFunction).invoke(o)
    }

    /**
     * Id 2 maps through DownloadSourceMapper; any other id expects the ActionFunction to return a
     * Flowable.
     */
    override fun apply(p0: Any): Any {
        return when (id) {
            2 -> (target as DownloadSourceMapper).invoke(p0) as Flowable<*>
            else -> (target as ActionFunction).invoke(p0) as Flowable<*>
        }
    }

    /**
     * Each cast must match what the ActionFunction returns for this id: Playlist for 0, Boolean
     * for 5, List for 10.
     * Other ids map a playback state.
     */
    override fun call(o: Any?): Any? {
        return when (id) {
            0 -> (target as ActionFunction).invoke(o) as Playlist
            5 -> (target as ActionFunction).invoke(o) as Boolean
            10 -> (target as ActionFunction).invoke(o) as List<*>
            else -> (target as (Any?) -> Any?).invoke(o)
        }
    }

    override fun call_2(o: Any?) {
        val id = id
        val target = target
        when (id) {
            6 -> (target as ActionFunction).invoke(o)
            8 -> (target as DownloadsEventAction).invoke(o)
            // A null session manager makes this a no-op, so the emitter never gets a listener.
            9 -> {
                val sessionManager = target as SessionManager?
                @Suppress("UNCHECKED_CAST")
                val emitter = o as Emitter<CastSessionEvent>
                sessionManager?.addSessionManagerListener(CastSessionListener(emitter), CastSession::class.java)
            }
            11 -> (target as ActionFunction).invoke(o)
            else -> (target as ActionFunction).invoke(o)
        }
    }
}
