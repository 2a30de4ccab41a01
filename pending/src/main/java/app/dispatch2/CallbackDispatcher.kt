package app.dispatch2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.dispatch.TaggedActionFunction
import com.facebook.FacebookException
import com.facebook.internal.WebDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import functions.Callback
import java.util.concurrent.Callable

// Forwards each callback to the wrapped target; kind selects the target's type.
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : ListenerSet.Event<Any>, Callback, Func1<Any?, Any?>, Func2<Any?, Any?, Any?>, Continuation<Any?, Any?>,
    WebDialog.OnCompleteListener {
    /**
     * The error argument is ignored. Any completion, even with null values, finishes the activity
     * with RESULT_OK.
     */
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val fragment = target as Fragment
        // Nothing happens once the fragment has no activity.
        val activity = fragment.activity ?: return
        val intent = Intent()
        intent.putExtras(values ?: Bundle())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun call(first: Any?, second: Any?): Any? {
        return (target as (Any?, Any?) -> Any?).invoke(first, second)
    }

    /**
     * Both listener calls receive the same loading value, in this order.
     */
    override fun invoke(listener: Any) {
        val snapshot = target as Player
        val playbackListener = listener as Player.Listener
        @Suppress("DEPRECATION")
        playbackListener.onLoadingChanged(snapshot.isLoading)
        playbackListener.onIsLoadingChanged(snapshot.isLoading)
    }

    override fun then(task: Task<Any?>): Any? {
        return (target as Callable<Any?>).call()
    }

    override fun call(value: Any?): Any? {
        // Only kind 4 expects a result mapper. Any other kind expects a PlaylistFlatMapper, so a
        // mismatched target throws ClassCastException.
        return when (kind) {
            4 -> (target as (Any?) -> Any?).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    override fun accept(value: Any?) {
        // Only kind 9 expects a TaggedActionFunction. Every other kind falls through to
        // PlaylistFlatMapper.
        when (kind) {
            9 -> (target as TaggedActionFunction).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }
}
