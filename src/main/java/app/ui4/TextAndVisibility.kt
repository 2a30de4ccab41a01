package app.ui4

import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable

/** The text of this view at once and on each change (RxTextView.textChanges). */
fun TextView.textChanges(): Observable<CharSequence> = RxTextView.textChanges(this)

/** Shows the view and slides it in (animateSlide). */
fun View.animateVisible() {
    visibility = View.VISIBLE
    animateSlide()
}
