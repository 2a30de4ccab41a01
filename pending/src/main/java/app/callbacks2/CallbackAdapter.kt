package app.callbacks2

import android.os.RemoteException
import app.states.State
import qualarel.com.zumbacommons.extensions.applyDoubleFunction
import com.meldetor.player.audio.model.AudioTrack
import java.lang.reflect.Type
import rx.Observable
import zumba.com.syncplay.api.model.Playlist

// kind selects which wrapped callback the target stands for
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
    val target: Any?,
    val kind: Int
): Ec.i_2,
    Ec.g_2,
    androidx.media3.session.k_2.c_2,
    ea.o_2,
    Ec.h_2,
    ea.g_2,
    j8.i_2,
    ea.p_2 {

    /**
     * The type argument is not kept. This form always uses kind 12, which takes the else branch
     * wherever kind is checked.
     */
    constructor(target: h8.l_2, type: Type) : this(target, 12)

    override fun accept(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * kind only fixes the cast on the result. A target of the wrong type fails with
     * ClassCastException at call time, not at construction.
     */
    override fun apply(value: Any): Any = when (kind) {
        3 -> (target as Function1<Any?, Any?>).invoke(value) as Pair<*, *>
        else -> (target as Function1<Any?, Any?>).invoke(value) as State
    }

    @Throws(RemoteException::class)
    override fun b(callback: androidx.media3.session.f_2, index: Int) {
        callback.C1((target as androidx.media3.session.k_2).c, index)
    }

    fun callAction(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * second must be the track list and third the playlist.
     */
    override fun d(first: Any?, second: Any?, third: Any?): Any =
        (target as PlayerMediaCombiner).invoke(first, second as List<AudioTrack>, third as Playlist)

    override fun g(): Any? = (target as h8.l_2).a()

    override fun test(value: Any): Boolean = (target as Function1<Any?, Any?>).invoke(value) as Boolean

    override fun call(first: Any?, second: Any?): Any? = when (kind) {
        9 -> (target as Function2<Any?, Any?, Any?>).invoke(first, second) as Boolean
        else -> applyDoubleFunction(target as Function2<Any?, Any?, Any?>, first as Double, second)
    }

    /**
     * Kinds 4 and 7 give the same Observable cast as the default branch; only kinds 1 and 8 narrow
     * differently.
     */
    override fun call(value: Any?): Any? = when (kind) {
        1 -> (target as Function1<Any?, Any?>).invoke(value) as List<*>
        4 -> (target as Function1<Any?, Any?>).invoke(value) as Observable<*>
        7 -> (target as Function1<Any?, Any?>).invoke(value) as Observable<*>
        8 -> (target as Function1<Any?, Any?>).invoke(value) as Boolean
        else -> (target as Function1<Any?, Any?>).invoke(value) as Observable<*>
    }
}
