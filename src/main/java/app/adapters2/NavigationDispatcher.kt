/*
 * Adapts sent to action, function, mapper, player-event and bottom-navigation interfaces; the
 * interface a caller uses, together with classId, decides what sent must be. Most perform and call
 * ids forward the argument to sent as a one-argument function. perform id 3 bridges a
 * CallbackHolder's callback to an Rx Emitter, and id 9 opens the playlist editor from
 * AddToPlaylistActivity. invoke and onNavigationItemSelected ignore classId, so they rely only on
 * the type of sent.
 */
package app.adapters2

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.binding.ThreadChecks
import app.binding.listeners.CallbackRemover
import app.home.FeaturedPagerAdapter as CallbackHolder
import app.relay.ClickRelay as EmitterCallback
import app.cache.functions.PerformingAction1
import app.cache.functions.Func1
import app.ui.main.BottomNavigationBinder
import app.reactive.Mapper
import rx.Emitter
import app.subscriptions.ActionSubscription
import com.google.android.material.navigation.NavigationBarView
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistAction

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class NavigationDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerSet.Event<Any>, PerformingAction1<Any?>, Func1<Any?, Any?>, Mapper<Any, Any?>,
    NavigationBarView.OnItemSelectedListener {

    /** classId 14: a tap on the main screen's bottom navigation; sent is the BottomNavigationBinder. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returns the binder's own answer, which NavigationBarView uses to decide whether to show
        // the tapped item as selected.
        return (sent as BottomNavigationBinder).onItemSelected(item)
    }

    override fun apply(value: Any): Any? {
        return (sent as Function1<Any?, Any?>).invoke(value)
    }

    override fun perform(o: Any?) {
        // Ids 1, 2, 4, 10, 11, 12, 15 and the default only invoke sent and drop its result; only 3
        // and 9 expect sent to be something other than a function.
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
                val emitter = o as Emitter<String>
                ThreadChecks.verifyMainThread()
                // Assigning the field replaces any earlier callback, so the holder keeps only the
                // most recent emitter.
                holder.callback = EmitterCallback(emitter)
                // Clear the callback once the emitter is cancelled.
                val remover = CallbackRemover(holder)
                emitter.setSubscription(ActionSubscription(remover))
                return
            }
            4 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            9 -> {
                // Id 9 ignores o: it asks ModifyPlaylistActivity to create a playlist, passing
                // PlaylistAction.Create(true) under "extra_playlist_action".
                val activity: Activity = sent as AddToPlaylistActivity
                val playlistAction = PlaylistAction.Create(true)
                val intent = Intent(activity, ModifyPlaylistActivity::class.java)
                intent.putExtra("extra_playlist_action", playlistAction)
                // The outcome comes back to the activity's onActivityResult with request code 1.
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
     * invoke ignores classId: a listener event of the player in sent, telling its repeat mode.
     */
    override fun invoke(o: Any) {
        val player = sent as Player
        (o as Player.Listener).onRepeatModeChanged(player.repeatMode)
    }

    override fun call(o: Any?): Any? {
        when (classId) {
            // Ids 5, 7 and the default all invoke sent and return its result.
            5 -> return (sent as Function1<Any?, Any?>).invoke(o)
            7 -> return (sent as Function1<Any?, Any?>).invoke(o)
            else -> return (sent as Function1<Any?, Any?>).invoke(o)
        }
    }
}
