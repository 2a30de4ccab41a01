/*
 * One object implements six callback interfaces, and each override casts target to the type that
 * callback needs and delegates to it. onCompleted finishes the fragment's host activity, the
 * ListenerList event replays a snapshot's value to a playback listener, and the two-argument call
 * and then pass their arguments through to a PairFunction or a Callable. The single-argument call
 * and accept use kind to choose between two target types. A dispatcher built for one interface
 * throws ClassCastException if another of its methods is called.
 */
package app.dispatch2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import qualarel.com.zumbacommons.extensions.PairFunction
import qualarel.com.zumbacommons.extensions.applyPair
import qualarel.com.zumbacommons.extensions.mapResult
import app.dispatch.TaggedActionFunction
import com.facebook.FacebookException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import app.ui.fragments.PlaylistFlatMapper
import functions.BiMapper
import functions.Callback
import functions.Mapper
import listeners.ListenerList
import media.Playback
import results.ResultMapper
import shared.ResultDialog
import shared.ResultDialogFragment
import java.util.concurrent.Callable

// Forwards each callback to the wrapped target; kind selects the target's type.
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : ListenerList.Event, Callback, Mapper, BiMapper, Continuation<Any?, Any?>, ResultDialog.CompletionListener {
    override fun onCompleted(values: Bundle?, error: FacebookException?) {
        val fragment = target as ResultDialogFragment
        // If the fragment has no activity, nothing is set or finished.
        val activity = fragment.activity ?: return
        val intent = Intent()
        // A null values bundle becomes an empty one, so the intent carries no extras; error is not
        // read, and the result is RESULT_OK either way.
        intent.putExtras(values ?: Bundle())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun call(first: Any?, second: Any?): Any? {
        return applyPair(target as PairFunction, first, second)
    }

    override fun invoke(listener: Any?) {
        val snapshot = target as PlaybackSnapshot
        val playbackListener = listener as Playback.Listener
        // The same snapshot value goes to both listener methods, onValueChanged first.
        playbackListener.onValueChanged(snapshot.value)
        playbackListener.onValueReported(snapshot.value)
    }

    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsWorker.a(target as Callable<Any?>, task)
    }

    override fun call(value: Any?): Any? {
        // Only kind 4 takes the ResultMapper path; any other kind, 9 included, casts target to
        // PlaylistFlatMapper.
        return when (kind) {
            4 -> mapResult(target as ResultMapper, value)
            else -> (target as PlaylistFlatMapper).invoke(value)
        }
    }

    override fun accept(value: Any?) {
        // Only kind 9 takes the TaggedActionFunction path; every other kind uses
        // PlaylistFlatMapper, and the invoke result is discarded.
        when (kind) {
            9 -> (target as TaggedActionFunction).invoke(value)
            else -> (target as PlaylistFlatMapper).invoke(value)
        }
    }
}
