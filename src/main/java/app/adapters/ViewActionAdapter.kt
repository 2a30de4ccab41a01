package app.adapters

import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.binding.PdfViewerBinding
import app.callbacks2.PlaylistActionFunction
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.player.ui.PredicateFunction
import app.view.callbacks.ActionConsumer2
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Flowable

// The state predicate's role; the receiver is a plain function.
private typealias StatePredicate = (Any?) -> Any?

/**
 * Adapter for several callback interfaces. Branch is read only by the one-argument call and
 * call_2; every other method casts receiver to a fixed type.
 * A media3 session-internal lambda merged into this class (a library session task) is not kept:
 * media3 keeps it package-private and no public API names it.
 */
@Suppress("UNCHECKED_CAST")
class ViewActionAdapter(@JvmField val receiver: Any?,
                        @JvmField val branch: Int) :
        Func1<Any?, Any?>,
        Action1<Any?>,
        ListenerSet.Event<Any>,
        io.reactivex.functions.Function<Any, Any?>,
        io.reactivex.functions.Consumer<Any?> {

    override fun accept(p1: Any?) {
        (receiver as ActionConsumer2).invoke(p1)
    }

    override fun apply(p0: Any): Any? {
        return (receiver as PlaylistActionFunction).invoke(p0) as Flowable<*>?
    }

    override fun call(p1: Any?): Any? {
        // Unlisted branches expect a function whose result is cast to rx.Observable.
        return when (branch) {
            0 -> (receiver as StatePredicate).invoke(p1) as Boolean?
            6 -> (receiver as PredicateFunction).invoke(p1) as Boolean?
            7 -> (receiver as PredicateFunction).invoke(p1) as Boolean?
            8 -> (receiver as PredicateFunction).invoke(p1) as Boolean?
            10 -> (receiver as PredicateFunction).invoke(p1) as String?
            11 -> (receiver as ActionConsumer2).invoke(p1) as Boolean?
            else -> (receiver as ActionConsumer2).invoke(p1) as rx.Observable<*>?
        }
    }

    override fun invoke(p1: Any) {
        val parameters = receiver as PlaybackParameters
        (p1 as Player.Listener).onPlaybackParametersChanged(parameters)
    }

    override fun call_2(p1: Any?) {
        when (branch) {
            1 -> (receiver as PlaylistActionFunction).invoke(p1)
            2 -> (receiver as ActionConsumer2).invoke(p1)
            // This branch ignores p1 and only uses the binding held in receiver.
            9 -> {
                // Shows a snackbar with a tinted background over the PDF container
                val container: View = (receiver as PdfViewerBinding).container
                val color = ContextCompat.getColor(container.context, 2131100547)
                val snackbar = Snackbar.make(container, container.resources.getText(2131951799), Snackbar.LENGTH_SHORT)
                val snackbarView: View = snackbar.view
                // The background is tinted before the last snackbar call.
                snackbarView.setBackgroundColor(color)
                snackbar.show()
            }
            else -> (receiver as ActionConsumer2).invoke(p1)
        }
    }
}
