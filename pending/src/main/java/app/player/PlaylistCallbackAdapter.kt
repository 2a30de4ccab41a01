/*
 * Lets one object stand in for many callback interfaces at once, forwarding each interface method
 * to target cast to the function type that method expects. In call and apply, variant picks both
 * the target type and the cast applied to the result. run uses variant to open the create-playlist
 * screen for 3, and the other methods ignore it. A mismatch between variant and target fails with
 * ClassCastException at the call.
 */
package app.player

import player.analytics.Analytics
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.cache.functions.Func3
import app.callbacks.ItemPredicate
import app.callbacks.Transformer
import app.callbacks.ValueReceiver
import app.categories2.AudioPairFunction
import app.json.InstanceFactory
import app.models.PlaylistRow
import app.playlist.PlaylistMapper
import app.playlist2.PlaylistPairCombiner
import playlists.PlaylistsFragment
import app.search.SearchMapper
import com.google.gson.JsonIOException
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistMode

// [variant] selects which wrapped function [target] is called as.
class PlaylistCallbackAdapter(
    val target: Any,
    val variant: Int
) : Func1<Any?, Any?>, Func3<Any?, Any?, Any?, Any?>, Action1<Any?>, ItemPredicate, Transformer, Func2<Any?, Any?, Any?>, ValueReceiver, InstanceFactory {
    override fun accept(value: Any?) {
        (target as ActionFunction).invoke(value)
    }

    /**
     * Variant 7 maps to a PlaylistRow; every other variant treats target as a SearchMapper that
     * returns a Boolean.
     */
    override fun apply(value: Any): Any {
        return when (variant) {
            7 -> (target as PlaylistMapper).invoke(value) as PlaylistRow
            else -> (target as SearchMapper).invoke(value) as Boolean
        }
    }

    override fun call(value: Any?): Any? {
        return when (variant) {
            // Variants 0 and 2 take the same path, and 5 matches the default, so only the result
            // casts tell the branches apart.
            0 -> (target as ActionFunction).invoke(value) as rx.d_2<*>
            2 -> (target as ActionFunction).invoke(value) as rx.d_2<*>
            5 -> (target as SearchMapper).invoke(value) as Boolean
            6 -> (target as SearchMapper).invoke(value) as rx.d_2<*>
            else -> (target as SearchMapper).invoke(value) as Boolean
        }
    }

    override fun call(first: Any?, second: Any?): Any? {
        // The pair is returned as it is; only its type is checked.
        return (target as AudioPairFunction).invoke(first, second) as Pair<*, *>
    }

    override fun call(first: Any?, second: Any?, third: Any?): Any? {
        return (target as PlaylistPairCombiner).invoke(first, second, third) as Pair<*, *>
    }

    override fun run(value: Any?) {
        when (variant) {
            3 -> {
                val fragment = target as PlaylistsFragment
                // The analytics event is logged before the activity starts, so it is recorded even
                // if the launch throws.
                fragment.analytics.logEvent(Analytics.Section.PLAYLIST, "playlist_new")
                val context = fragment.requireContext()
                fragment.startActivity(
                    ModifyPlaylistActivity.newIntent(context, ModifyPlaylistMode.Create(false))
                )
            }
            else -> (target as ActionFunction).invoke(value)
        }
    }

    override fun create(): Any {
        // Never returns an instance: target, which must be a String, becomes the message of the
        // thrown JsonIOException.
        throw JsonIOException(target as String)
    }

    override fun test(value: Any): Boolean {
        // The ActionFunction result must be a Boolean, so only a variant that returns one, such as
        // 2, fits here.
        return (target as ActionFunction).invoke(value) as Boolean
    }
}
