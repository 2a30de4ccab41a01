package extensions

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import rx.Observable
import rx.functions.Action1
import app.ui4.fadeOut as fadeOutUi4
import app.ui4.filterWithContext as filterWithContextUi4
import app.ui4.hide as hideUi4
import app.ui4.clicks2
import app.ui4.inflateView as inflateViewUi4
import app.ui4.setVisible as setVisibleUi4
import app.ui4.visibility2

// The view, fragment and stream extensions under the names PlaylistsFragment, PlaylistsHeaderViewHolder,
// TipFragment and SingleTipActivity import;
// each hands on to app.ui4's.

/** Shown is VISIBLE, hidden is GONE (app.ui4's View.setVisible). */
fun View.setVisible(isVisible: Boolean = true) = setVisibleUi4(isVisible)

/** Shows the view while the observed value is true, else hides it (app.ui4's View.visibility2). */
fun View.visibilityConsumer(): Action1<in Boolean> = visibility2()

/** Passes items on only while the context is usable (app.ui4's Observable.filterWithContext). */
fun <T> Observable<T>.filterWithContext(context: Context?): Observable<T> = filterWithContextUi4(context)

/** Inflates layoutRes for the fragment, without attaching it to container. */
fun Fragment.inflateView(layoutRes: Int, container: ViewGroup?): View = inflateViewUi4(layoutRes, container)!!

/** Hides the view (GONE; app.ui4's View.hide). */
fun View.hide() = hideUi4()

/** Fades the view out (app.ui4's View.fadeOut); slow takes the longer duration. */
fun View.fadeOut(slow: Boolean = false) = fadeOutUi4(slow)

/** The fragment's arguments; throws IllegalStateException when it has none. */
fun Fragment.getRequiredArguments(): Bundle = requireArguments()

/** The view's clicks (app.ui4's View.clicks2). */
fun View.clicks(): Observable<Void> = clicks2()
