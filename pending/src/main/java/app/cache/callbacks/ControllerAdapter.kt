package app.cache.callbacks

import android.os.RemoteException
import app.cast.CastSessionListener
import app.download.DownloadSourceMapper
import app.downloads.DownloadsEventAction
import app.playback.PlaybackState
import app.playback.ui.PlaybackStateMapper
import zumba.com.syncplay.api.model.Playlist

/**
 * Shared callback adapter; [id] selects which behaviour is applied to [target].
 */
class ControllerAdapter(@JvmField val target: Any?, @JvmField val id: Int) :
    Ec.g_2<Any?, Any?>, androidx.media3.session.k_2.c_2, ea.o_2<Any, Any>, F0.n_2.a_2<Any?>, ea.g_2<Any?>,
    Ec.b_2<Any?> {

    override fun accept(o: Any?) {
        (target as ActionFunction).invoke(o)
    }

    /**
     * Id 2 maps through DownloadSourceMapper; any other id expects the ActionFunction to return a
     * Y9.p_2.
     */
    override fun apply_2(p0: Any): Any {
        return when (id) {
            2 -> (target as DownloadSourceMapper).invoke(p0) as Y9.p_2<*>
            else -> (target as ActionFunction).invoke(p0) as Y9.p_2<*>
        }
    }

    /**
     * The controller call may throw RemoteException, which is passed on to the caller.
     */
    @Throws(RemoteException::class)
    override fun b(controller: androidx.media3.session.f_2, i: Int) {
        val session = (target as androidx.media3.session.k_2.e_2).`this$0`
        controller.g0(session.c, i, session.u)
    }

    /**
     * Each cast must match what the ActionFunction returns for this id: Playlist for 0, Boolean
     * for 5, List for 10.
     */
    override fun call(o: Any?): Any? {
        return when (id) {
            0 -> (target as ActionFunction).invoke(o) as Playlist
            5 -> (target as ActionFunction).invoke(o) as Boolean
            10 -> (target as ActionFunction).invoke(o) as List<*>
            else -> (target as PlaybackStateMapper).invoke(o) as PlaybackState
        }
    }

    override fun invoke(o: Any?) {
        val format = target as C0.d_2
        (o as C0.F_2.c_2).w(format)
    }

    override fun call_2(o: Any?) {
        val id = id
        val target = target
        when (id) {
            6 -> (target as ActionFunction).invoke(o)
            8 -> (target as DownloadsEventAction).invoke(o)
            // A null session manager makes this a no-op, so the emitter never gets a listener.
            9 -> {
                val sessionManager = target as S4.k_2?
                val emitter = o as rx.c_2<*>
                sessionManager?.a(CastSessionListener(emitter), S4.c_2::class.java)
            }
            11 -> (target as ActionFunction).invoke(o)
            else -> (target as ActionFunction).invoke(o)
        }
    }
}
