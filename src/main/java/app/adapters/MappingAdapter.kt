package app.adapters

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.handlers.CollectionHandlerFunction
import app.handlers.VideoMappingFunction
import app.audiosession.TrackFunction
import com.meldetor.player.audio.model.MediaContainerMeta
import io.reactivex.Flowable
import qualarel.com.zumbacommons.extensions.PairMappingFunction
import qualarel.com.zumbacommons.extensions.applyPair
import zumba.com.syncplay.firebase.model.DeviceMeta
import zumba.com.syncplay.view.video.VideoData

// The receivers' roles; each receiver is a plain function.
private typealias PairCombiner = (Any?, Any?) -> Any?

/**
 * Adapter for several callback interfaces. Branch affects only the two-argument call, the
 * one-argument call and call_2; receiver must match the type each path casts to.
 * Two library-internal lambdas merged into this class (a Firebase Performance component factory and
 * a media3 MediaController listener event) are not kept: their libraries offer no public API for them.
 */
@Suppress("UNCHECKED_CAST")
class MappingAdapter(@JvmField val receiver: Any?,
                     @JvmField val branch: Int) :
        Func2<Any?, Any?, Any?>,
        Action1<Any?>,
        Func1<Any?, Any?>,
        io.reactivex.functions.Function<Any, Any?> {

    override fun apply(p0: Any): Any? {
        return (receiver as Function1<Any?, Any?>).invoke(p0) as Flowable<*>?
    }

    override fun call(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            // Branch 0 calls the combiner directly; every other branch goes through applyPair.
            0 -> (receiver as PairCombiner).invoke(p1, p2) as Pair<*, *>?
            else -> applyPair(receiver as PairCombiner, p1, p2)
        }
    }

    override fun call(p1: Any?): Any? {
        // Branches other than 3, 8, 9, 11 and 12 all expect a CollectionHandlerFunction returning
        // DeviceMeta.
        return when (branch) {
            3 -> (receiver as TrackFunction).invoke(p1) as Boolean?
            8 -> (receiver as VideoMappingFunction).invoke(p1) as Boolean?
            9 -> (receiver as VideoMappingFunction).invoke(p1) as MediaContainerMeta?
            11 -> (receiver as VideoMappingFunction).invoke(p1) as VideoData?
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
