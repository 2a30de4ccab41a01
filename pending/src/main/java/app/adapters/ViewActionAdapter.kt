package app.adapters

import C0.E_2
import C0.F_2
import K1.a3_2
import android.view.View
import app.binding.PdfViewerBinding
import app.callbacks2.PlaylistActionFunction
import app.player.ui.PredicateFunction
import app.view.callbacks.ActionConsumer2
import com.google.android.material.snackbar.Snackbar

/**
 * Adapter for several callback interfaces. Branch is read only by the one-argument call and
 * call_2; every other method casts receiver to a fixed type.
 */
class ViewActionAdapter(@JvmField val receiver: Any?,
                        @JvmField val branch: Int) :
        Ec.g_2,
        Ec.b_2,
        F0.n_2.a_2,
        androidx.media3.session.x_2.e_2,
        ea.o_2,
        ea.g_2 {

    override fun accept(p1: Any?) {
        (receiver as ActionConsumer2).invoke(p1)
    }

    override fun apply_2(p0: Any): Any? {
        return (receiver as PlaylistActionFunction).invoke(p0) as Y9.p_2?
    }

    override fun call(p1: Any?): Any? {
        // Unlisted branches expect an ActionConsumer2 whose result is cast to rx.Observable.
        return when (branch) {
            0 -> (receiver as StatePredicate).invoke(p1) as Boolean?
            6 -> (receiver as PredicateFunction).invoke(p1) as Boolean?
            7 -> (receiver as PredicateFunction).invoke(p1) as Boolean?
            8 -> (receiver as PredicateFunction).invoke(p1) as Boolean?
            10 -> (receiver as PredicateFunction).invoke(p1) as String?
            11 -> (receiver as ActionConsumer2).invoke(p1) as Boolean?
            else -> (receiver as ActionConsumer2).invoke(p1) as rx.Observable?
        }
    }

    /**
     * The same d and i are passed on directly and used again to build the a3_2 argument.
     */
    override fun e(s: androidx.media3.session.s_2?, d: androidx.media3.session.r_2.d_2?, i: Int): Any? {
        val callback = receiver as androidx.media3.session.x_2.e_2?
        return androidx.media3.session.x_2.C2(
            s as androidx.media3.session.o_2?,
            d,
            i,
            callback,
            a3_2(d, i)
        )
    }

    override fun invoke(p1: Any?) {
        val metadata = receiver as E_2?
        (p1 as F_2.c_2).Q(metadata)
    }

    override fun call_2(p1: Any?) {
        when (branch) {
            1 -> (receiver as PlaylistActionFunction).invoke(p1)
            2 -> (receiver as ActionConsumer2).invoke(p1)
            // This branch ignores p1 and only uses the binding held in receiver.
            9 -> {
                // Shows a snackbar with a tinted background over the PDF container
                val container: View = (receiver as PdfViewerBinding).container
                val color = I.b_2.getColor(container.context, 2131100547)
                val snackbar = Snackbar.g(container, container.resources.getText(2131951799), 0)
                val snackbarView: View = snackbar.i
                // The background is tinted before the last snackbar call.
                snackbarView.setBackgroundColor(color)
                snackbar.i()
            }
            else -> (receiver as ActionConsumer2).invoke(p1)
        }
    }
}
