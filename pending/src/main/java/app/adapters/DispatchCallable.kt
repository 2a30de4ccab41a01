package app.adapters

import androidx.fragment.app.Fragment
import app.base.FragmentFunction
import app.mediaplays.MediaPlaysFunction
import app.optional.OptionalFunction
import app.playlists.PlaylistsFragment
import app.selection.SelectionFunction
import qualarel.com.zumbacommons.extensions.applyFunction
import qualarel.com.zumbacommons.extensions.applySelection
import rx.Observable
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistAction

/** Shared callback object; [kind] selects which callback runs against [target]. */
class DispatchCallable(@JvmField val target: Any?, @JvmField val kind: Int) :
    Ec.g_2<Any?, Any?>,
    Ec.b_2<Any?>,
    F0.n_2.a_2<Any?>,
    androidx.media3.session.t_2.g_2,
    ea.p_2<Any> {

    override fun c(controllerInfo: androidx.media3.session.r_2.d_2) {
        (target as androidx.media3.session.t_2).g.p.B()
    }

    /**
     * Each result is cast to the type the kind promises, and a mismatch throws ClassCastException.
     * Kinds 0 and 8 both delegate to DispatchFunction, and unknown kinds go to MediaPlaysFunction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(value: Any?): Any? {
        return when (kind) {
            0 -> (target as DispatchFunction).invoke(value) as Observable<*>?
            6 -> (target as SelectionFunction).invoke(value) as Boolean?
            8 -> (target as DispatchFunction).invoke(value) as Observable<*>?
            9 -> applySelection(target as SelectionFunction, value)
            10 -> applyFunction(target as Function1<Any?, Any?>, value)
            else -> (target as MediaPlaysFunction).invoke(value) as Boolean?
        }
    }

    override fun invoke(listener: Any?) {
        val sessionState = target as androidx.media3.session.l_2.c_2
        (listener as C0.F_2.c_2).K(sessionState.a.z)
    }

    override fun test(value: Any): Boolean {
        val filter = target as OptionalFunction
        // The result must be a non-null Boolean, or the cast throws.
        return filter.invoke(value) as Boolean
    }

    /**
     * Every kind except 11 and 12 forwards value to DispatchFunction and drops its result.
     */
    override fun call_2(value: Any?) {
        when (kind) {
            1 -> {
                (target as DispatchFunction).invoke(value)
            }
            5 -> {
                (target as DispatchFunction).invoke(value)
            }
            7 -> {
                val function = target as DispatchFunction
                function.invoke(value)
            }
            11 -> {
                val fragment: Fragment = target as PlaylistsFragment
                val context = fragment.requireContext()
                // value is ignored, and the create screen always opens with Create(false).
                fragment.startActivity(ModifyPlaylistActivity.newIntent(context, PlaylistAction.Create(false)))
            }
            12 -> {
                (target as FragmentFunction).invoke(value)
            }
            13 -> {
                val function = target as DispatchFunction
                function.invoke(value)
            }
            else -> {
                (target as DispatchFunction).invoke(value)
            }
        }
    }
}
