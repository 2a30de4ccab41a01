package app.adapters

import C0.F_2
import app.callbacks2.MappingFunction
import player.KindFunction2
import mediaplayback.PlayedTrackLogger
import player.analytics.BooleanFunction
import app.playlist3.LongBiFunction
import app.selection.SelectionItem
import app.ui.main.ErrorConsumer
import hc.P_2
import zumba.com.syncplay.view.video.VideoViewState

/**
 * Implements several callback interfaces. Only the one-argument call and call_2 look at branch;
 * the other methods always cast receiver to a fixed type.
 */
class CallbackAdapter(@JvmField val receiver: Any?,
                      @JvmField val branch: Int) :
        Ec.g_2,
        F0.n_2.a_2,
        androidx.media3.session.t_2.g_2,
        y.b_2.c_2,
        Ec.h_2,
        Ec.b_2 {
    override fun attachCompleter(completer: y.b_2.a_2): Any? {
        val deferred = receiver as P_2
        // The deferred's outcome reaches the completer through this completion handler; the
        // returned value is only a fixed string.
        deferred.invokeOnCompletion(Q1.a_2(completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun c(d: androidx.media3.session.r_2.d_2?) {
        (receiver as androidx.media3.session.t_2).g.p.b()
    }

    override fun call(p1: Any?, p2: Any?): Any? {
        return (receiver as LongBiFunction).invoke(p1, p2) as Long?
    }

    override fun invoke(p1: Any?) {
        val session = receiver as androidx.media3.session.l_2
        (p1 as F_2.c_2).J(session.m.a.M)
    }

    override fun call(p1: Any?): Any? {
        // Any branch not listed falls through to the VideoData cast, so a wrong receiver shows up
        // as a ClassCastException.
        return when (branch) {
            0 -> (receiver as PlaylistFlowFunction).invoke(p1) as rx.Observable?
            1 -> (receiver as MappingFunction).invoke(p1) as String?
            2 -> (receiver as MappingFunction).invoke(p1) as SelectionItem?
            5 -> (receiver as KindFunction2).invoke(p1) as Boolean?
            9 -> (receiver as BooleanFunction).invoke(p1) as Boolean?
            else -> (receiver as MappingFunction).invoke(p1) as VideoViewState.VideoData?
        }
    }

    override fun call_2(p1: Any?) {
        when (branch) {
            8 -> (receiver as PlaylistFlowFunction).invoke(p1)
            10 -> (receiver as PlayedTrackLogger).invoke(p1)
            else -> (receiver as ErrorConsumer).invoke(p1)
        }
    }
}
