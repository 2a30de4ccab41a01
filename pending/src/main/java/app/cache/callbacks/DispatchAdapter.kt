package app.cache.callbacks

import app.details.DetailsAction
import app.ktx.ValueFunction
import app.music.download.DownloadFunction
import app.player.PlayerMediaMapper
import qualarel.com.zumbacommons.extensions.applyValueFunction
import com.meldetor.player.audio.model.PlayerMedia

/**
 * Shared callback adapter; [id] selects which behaviour is applied to [target].
 */
class DispatchAdapter(@JvmField val target: Any?, @JvmField val id: Int) :
    Ec.h_2<Any?, Any?, Any?>, ea.p_2<Any>, F0.n_2.a_2<Any?>, ea.g_2<Any?>, Ec.b_2<Any?>, Ec.g_2<Any?, Any?>,
    z7.a_2.a_3<Any?> {

    override fun accept(o: Any?) {
        (target as DownloadFunction).invoke(o)
    }

    override fun c(provider: z7.b_2<Any?>) {
        (target as Z6.d_2).b.set(provider.get() as V6.b_2)
    }

    /**
     * The id fixes both the target's type and the cast on its result. An unlisted id takes the
     * else branch, so a target of another type throws ClassCastException.
     */
    override fun call(o: Any?): Any? {
        val id = id
        val target = target
        return when (id) {
            5 -> (target as DownloadFunction).invoke(o) as Boolean
            8 -> applyValueFunction(target as ValueFunction, o)
            9 -> (target as ValueFunction).invoke(o) as String
            10 -> (target as PlayerMediaMapper).invoke(o) as PlayerMedia
            else -> (target as DownloadFunction).invoke(o) as rx.d_2<*>
        }
    }

    override fun invoke(o: Any?) {
        val media = target as C0.S_2
        (o as C0.F_2.c_2).L(media)
    }

    /**
     * The target must return a Boolean here; null or any other type throws at the cast.
     */
    override fun test(p0: Any): Boolean {
        return (target as ValueFunction).invoke(p0) as Boolean
    }

    override fun call(o: Any?, o1: Any?): Any? {
        return (target as ElementsMapFunction).invoke(o, o1) as Map<*, *>
    }

    /**
     * Only id 4 runs the target as a DownloadFunction; every other id treats it as a
     * DetailsAction.
     */
    override fun call_2(o: Any?) {
        val id = id
        val target = target
        when (id) {
            4 -> (target as DownloadFunction).invoke(o)
            else -> (target as DetailsAction).invoke(o)
        }
    }
}
