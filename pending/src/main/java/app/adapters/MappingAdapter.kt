package app.adapters

import C0.F_2
import app.handlers.CollectionHandlerFunction
import app.handlers.VideoMappingFunction
import app.music.download.DownloadSourceFunction
import app.audiosession.TrackFunction
import qualarel.com.zumbacommons.extensions.PairMappingFunction
import qualarel.com.zumbacommons.extensions.applyPair
import com.google.firebase.perf.FirebasePerfRegistrar
import com.meldetor.player.audio.model.MediaContainerMeta
import zumba.com.syncplay.firebase.model.DeviceMeta
import zumba.com.syncplay.view.video.VideoViewState

/**
 * Adapter for several callback interfaces. Branch affects only the two-argument call, the
 * one-argument call and call_2; receiver must match the type each path casts to.
 */
class MappingAdapter(@JvmField val receiver: Any?,
                     @JvmField val branch: Int) :
        Ec.h_2,
        Ec.b_2,
        Ec.g_2,
        W6.d_2,
        F0.n_2.a_2,
        ea.o_2 {

    override fun a(s: W6.s_2?): Any? {
        return FirebasePerfRegistrar.b(receiver as W6.r_2?, s)
    }

    override fun apply_2(p0: Any): Any? {
        return (receiver as DownloadSourceFunction).invoke(p0) as Y9.p_2?
    }

    override fun call(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            // Branch 0 calls the combiner directly; every other branch goes through applyPair.
            0 -> (receiver as PairCombiner).invoke(p1, p2) as Pair<*, *>?
            else -> applyPair(receiver as PairCombiner, p1, p2)
        }
    }

    override fun invoke(p1: Any?) {
        val sessionInfo = receiver as androidx.media3.session.l_2.c_2
        (p1 as F_2.c_2).r(4, sessionInfo.a.G)
    }

    override fun call(p1: Any?): Any? {
        // Branches other than 3, 8, 9, 11 and 12 all expect a CollectionHandlerFunction returning
        // DeviceMeta.
        return when (branch) {
            3 -> (receiver as TrackFunction).invoke(p1) as Boolean?
            8 -> (receiver as VideoMappingFunction).invoke(p1) as Boolean?
            9 -> (receiver as VideoMappingFunction).invoke(p1) as MediaContainerMeta?
            11 -> (receiver as VideoMappingFunction).invoke(p1) as VideoViewState.VideoData?
            12 -> (receiver as PairMappingFunction).invoke(p1) as Pair<*, *>?
            else -> (receiver as CollectionHandlerFunction).invoke(p1) as DeviceMeta?
        }
    }

    override fun call_2(p1: Any?) {
        // Every branch runs the same TrackFunction call, so the branch value makes no difference
        // here.
        when (branch) {
            1 -> (receiver as TrackFunction).invoke(p1)
            2 -> (receiver as TrackFunction).invoke(p1)
            else -> (receiver as TrackFunction).invoke(p1)
        }
    }
}
