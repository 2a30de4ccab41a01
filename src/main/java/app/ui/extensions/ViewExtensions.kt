package app.ui.extensions

import android.view.View
import android.view.ViewGroup
import rx.Observable
import app.ui4.clicks2
import app.ui4.setChildrenAlpha as setChildrenAlphaUi4
import app.ui4.setVisible as setVisibleUi4

// The view extensions under the names app.ui.video.VideoTemplateViewHolder imports; each hands on
// to app.ui4's.

/** The view's clicks (RxView.clicks). */
fun View.clicks(): Observable<Void> = clicks2()

/** Sets the alpha of the direct children (an ImageView's image alpha). */
fun ViewGroup.setChildrenAlpha(alpha: Float) = setChildrenAlphaUi4(alpha)

/** Shown is VISIBLE, hidden is GONE. */
fun View.setVisible(isVisible: Boolean = true) = setVisibleUi4(isVisible)
