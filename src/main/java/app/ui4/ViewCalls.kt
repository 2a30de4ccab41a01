package app.ui4

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import rx.Observable
import rx.Scheduler
import rx.functions.Action1

// The call forms of the view and fragment extensions (the receiver passed as the first argument).

/** Hides the view (View.hide). */
fun hide(view: View) = view.hide()

/**
 * The call form setVisible(2, view, visible) of View.setVisible: the leading 2 is the defaults
 * mask its callers pass. Shown is VISIBLE, hidden is GONE.
 */
fun setVisible(defaults: Int, view: View, visible: Boolean) = view.setVisible(visible)

/** The call form view.setVisible(2, visible) of View.setVisible (as setVisible(defaults, view, visible)). */
fun View.setVisible(defaults: Int, visible: Boolean) = setVisible(visible)

/** Shows the view while the observed value is true, else hides it (View.visibility2). */
fun visibility2(view: View): Action1<in Boolean> = view.visibility2()

/** Inflates layoutRes for the fragment, without attaching it to container (Fragment.inflateView). */
fun inflateView(fragment: Fragment, layoutRes: Int, container: ViewGroup?): View =
    fragment.layoutInflater.inflate(layoutRes, container, false)

/** The fragment's arguments; throws IllegalStateException when it has none (Fragment.requiredArguments). */
fun Fragment.getRequiredArguments(): Bundle = requireArguments()

/** The call form getRequiredArguments(fragment) of Fragment.getRequiredArguments. */
@JvmName("requiredArgumentsOf")
fun getRequiredArguments(fragment: Fragment): Bundle = fragment.getRequiredArguments()

/** The call form debounce(scheduler, 2) of Observable.debounce (the 2 is the defaults mask its callers pass). */
fun <T> Observable<T>.debounce(scheduler: Scheduler?, defaults: Int): Observable<T> = debounce(scheduler)
