/*
 * Wraps a target behind several callback interfaces so it can be handed to code expecting Func1,
 * Func2, Action1, Predicate or ResultCallback. Each method casts target to the function type it
 * needs and forwards its arguments. Only the one-argument call and call_2 consult kind; the other
 * methods use a fixed target type. The e method differs: its target is a list of media items
 * rather than a function, and it inserts them into a session's player.
 */
package app.dispatch

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.changes.ItemChange
import app.compare.ChangeFunction
import com.meldetor.player.audio.model.AudioTrack
import app.dispatch2.Predicate
import app.dispatch2.ResultCallback
import app.feed.FeedFunction
import app.player.view.PlayerActionFunction
import qualarel.com.zumbacommons.extensions.mapValue
import zumba.com.syncplay.firebase.model.UrgentMessage

/** Forwards each callback to [target]; [kind] selects which call is made. */
@Suppress("UNCHECKED_CAST")
class SwitchingTaskAdapter(
    val target: Any,
    val kind: Int,
) : Func1<Any?, Any?>, Action1<Any?>, Predicate<Any?>, Func2<Any?, Any?, Any?>, ResultCallback {
    /**
     * Ignores o and hands back the wrapped target itself.
     */
    fun create(o: Any?): Any = target

    override fun apply(p1: Any): Any? {
        val mappingFununc = target as PlayerActionFunction
        return mappingFununc.invoke(p1)
    }

    /**
     * Both arguments go to a ChangeFunction whose result must be a Boolean.
     */
    override fun call(p1: Any?, p2: Any?): Any? {
        val changeFununc = target as ChangeFunction
        return changeFununc.invoke(p1, p2) as Boolean
    }

    /**
     * The target must be a List of media items; they are added to the session's player at
     * index list.
     */
    fun e(
        session: MediaSession,
        sVar: MediaSession.ControllerInfo,
        list: Int,
    ): Any? {
        val val1 = target as List<*>
        // The generic cast is unchecked, so element types are not verified here; the same list
        // object is returned after the insert.
        session.player.addMediaItems(list, val1 as List<MediaItem>)
        return val1
    }

    override fun test(p1: Any): Boolean {
        val converated = target as FeedFunction
        return converated.invoke(p1) as Boolean
    }

    /**
     * Any kind not named here falls to the else branch, which expects a MappingFunction that
     * produces an UrgentMessage, as kind 6 of MappingFunction does.
     */
    override fun call(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val mapping = target as MappingFunction
                mapping(p1) as AudioTrack
            }
            1 -> {
                val mapping = target as PlayerActionFunction
                mapping.invoke(p1) as Int
            }
            7 -> {
                val callback = target as FeedFunction
                callback.invoke(p1) as rx.Observable<*>
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                mapValue(target as (Any?) -> Any?, p1)
            }
            11 -> {
                val mapping = target as MappingFunction
                mapping(p1) as ItemChange.RemoveItem<*>
            }
            13 -> {
                val callback = target as FeedFunction
                callback.invoke(p1) as Long
            }
            else -> {
                val mapping = target as MappingFunction
                mapping(p1) as UrgentMessage
            }
        }
    }

    /**
     * Kinds 2, 3 and 6 run a FeedFunction and every other kind runs a PlayerActionFunction;
     * results are dropped.
     */
    override fun call_2(p1: Any?) {
        when (kind) {
            2 -> {
                val st = target as FeedFunction
                st.invoke(p1)
            }
            3 -> {
                val event = target as FeedFunction
                event.invoke(p1)
            }
            6 -> {
                val feed = target as FeedFunction
                feed.invoke(p1)
            }
            else -> {
                val message = target as PlayerActionFunction
                message.invoke(p1)
            }
        }
    }
}
