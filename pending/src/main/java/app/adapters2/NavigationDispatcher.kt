package app.adapters2

import android.app.Activity
import android.content.Intent
import app.binding.ThreadChecks
import app.binding.listeners.CallbackRemover
import app.binding.listeners.EmitterCallback
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.media.ConnectionState
import app.media.ListenerCallback
import app.media.MediaUtil
import app.reactive.Mapper
import app.session.CommandsChangedEvent
import app.subscriptions.ActionSubscription
import app.widgets.CallbackHolder
import com.google.android.material.navigation.NavigationBarView
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistAction

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class NavigationDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerCallback.Listener, Action1, Func1, androidx.media3.session.m_2.a_2, Mapper,
    NavigationBarView.b_2 {

    override fun apply(value: Any): Any? {
        return (sent as Function1<Any?, Any?>).invoke(value)
    }

    override fun perform(o: Any?) {
        when (classId) {
            1 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            2 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            3 -> {
                val holder = sent as CallbackHolder
                val emitter = o as rx.c_2
                ThreadChecks.verifyMainThread()
                // The holder keeps a single callback, so a new subscription replaces the previous
                // emitter's callback.
                holder.callback = EmitterCallback(emitter)
                // Clear the callback once the emitter is cancelled.
                val remover = CallbackRemover(holder)
                // Cancelling the emitter clears the holder through CallbackRemover.
                emitter.a(ActionSubscription(remover))
                return
            }
            4 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            9 -> {
                // classId 9 ignores o and opens ModifyPlaylistActivity in create mode from
                // AddToPlaylistActivity.
                val activity: Activity = sent as AddToPlaylistActivity
                val playlistAction = PlaylistAction.Create(true)
                val intent = Intent(activity, ModifyPlaylistActivity::class.java)
                // The reader of this extra must use the same key.
                intent.putExtra("extra_playlist_action", playlistAction)
                // The result comes back to AddToPlaylistActivity with request code 1, so that code
                // identifies this launch.
                activity.startActivityForResult(intent, 1)
                return
            }
            10 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            11 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            12 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            15 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            else -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
        }
    }

    /**
     * Has no effect while the controller is disconnected or when the commands equal those already
     * stored in s.
     */
    override fun d(controller: androidx.media3.session.k_2) {
        val commands = sent as ConnectionState.Commands
        if (controller.isConnected() && !MediaUtil.areEqual(controller.s, commands)) {
            controller.s = commands
            val previous = controller.t
            // t is recomputed from r and the new commands. s can change while t stays equal.
            controller.t = androidx.media3.session.k_2.M0(controller.r, commands)
            // Notify listeners only when the effective commands changed.
            if (!controller.t.equals(previous)) {
                // Event 13 fires only when the recomputed t differs from the previous value, so an
                // update to s that leaves t unchanged notifies no one.
                controller.i.f(13, CommandsChangedEvent(controller))
            }
        }
    }

    /**
     * invoke ignores classId, and sent must be a SessionState.
     */
    override fun invoke(o: Any?) {
        val state = sent as SessionState
        (o as ConnectionState.Listener).onSessionModeChanged(state.currentMode)
    }

    override fun call(o: Any?): Any? {
        when (classId) {
            5 -> return (sent as Function1<Any?, Any?>).invoke(o)
            7 -> return (sent as Function1<Any?, Any?>).invoke(o)
            else -> return (sent as Function1<Any?, Any?>).invoke(o)
        }
    }
}
