/*
 * Bundles three callback roles (Func1, Action1 and an RxJava Predicate) in one object that holds a
 * target and a kind. call returns a value picked by kind, call_2 runs a side effect picked by
 * kind, and test ignores kind. Each branch casts target and value to the types that kind expects,
 * so building the object with a kind that doesn't match its target fails with a ClassCastException
 * when the callback fires, not when it is built.
 */
package app.adapters

import androidx.fragment.app.Fragment
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.mediaplays.MediaPlaysFunction
import app.optional.OptionalFunction
import app.selection.SelectionFunction
import qualarel.com.zumbacommons.extensions.applyFunction
import qualarel.com.zumbacommons.extensions.applySelection
import rx.Observable
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistAction


// Two media3 session-internal lambdas merged into this class (a session listener and a
// MediaController listener event) are not kept: media3 keeps them package-private.
/** Shared callback object; [kind] selects which callback runs against [target]. */
@Suppress("UNCHECKED_CAST")
class DispatchCallable(@JvmField val target: Any?, @JvmField val kind: Int) :
    Func1<Any?, Any?>,
    Action1<Any?>,
    io.reactivex.functions.Predicate<Any> {

    /**
     * Kinds 0 and 8 expect the DispatchFunction to return an Observable, kinds 6 and every
     * unlisted kind expect a Boolean, and kinds 9 and 10 pass target and value to extension
     * helpers unchanged.
     */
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

    /**
     * kind plays no part here; the OptionalFunction must return a non-null Boolean, or the cast
     * throws.
     */
    override fun test(value: Any): Boolean {
        val filter = target as OptionalFunction
        return filter.invoke(value) as Boolean
    }

    /**
     * Kinds 1, 5, 7 and 13 and every unlisted kind run the same call: the DispatchFunction's
     * result is thrown away.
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
                // Any fragment can open the create screen (HomeFragment's retry uses this kind too).
                val fragment = target as Fragment
                // value is ignored, and requireContext throws if the fragment is not attached at
                // the time the callback fires.
                val context = fragment.requireContext()
                fragment.startActivity(ModifyPlaylistActivity.newIntent(context, PlaylistAction.Create(false)))
            }
            // Only kind 12 casts its target to FragmentFunction.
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
