package viewext

import android.view.View
import app.ui4.clicks2
import app.ui4.visibility2
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.functions.Action1
import java.util.concurrent.TimeUnit

// The list rows' view helpers.

/** The view's clicks (app.ui4's clicks2). */
fun View.clicks(): Observable<Void> = clicks2()

/** Shows the view while the observed value is true, else hides it (app.ui4's visibility2). */
fun visibilityAction(view: View): Action1<in Boolean> = view.visibility2()

/** Passes the first click and drops the ones that follow within half a second, timed on scheduler. */
fun <T> Observable<T>.throttleClicks(scheduler: Scheduler): Observable<T> =
        throttleFirst(500, TimeUnit.MILLISECONDS, scheduler)

/** Hides the view (app.ui4's hide). */
fun hide(view: View) = app.ui4.hide(view)

/** Hides the view, in extension form (app.ui4's hide). */
@JvmName("hideView")
fun View.hide() = app.ui4.hide(this)

/** Shows the view (VISIBLE) or hides it (GONE); the leading 2 its callers pass is the defaults mask (app.ui4's setVisible). */
fun setVisible(defaults: Int, view: View, visible: Boolean) = app.ui4.setVisible(defaults, view, visible)

/** The clicks of [view], in call form (View.clicks). */
@JvmName("clicksOf")
fun clicks(view: View): Observable<Void> = view.clicks()

/** throttleClicks in call form; the trailing 2 its callers pass is the defaults mask. */
fun <T> throttleClicks(clicks: Observable<T>, scheduler: Scheduler, defaults: Int): Observable<T> =
        clicks.throttleClicks(scheduler)

/** Shows the view (VISIBLE) or hides it (GONE), under the name PlaylistViewHolder calls (setVisible). */
fun setVisibility(defaults: Int, view: View, visible: Boolean) = setVisible(defaults, view, visible)

/** Subscribes a row's click handler given as a function object (a merged-lambda class such as ActionFunction). */
fun <T> Observable<T>.subscribe(action: (T) -> Any?): Subscription = subscribe { item -> action(item) }
