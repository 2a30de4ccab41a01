/*
 * View helpers for Rx click and seek-bar streams, tree searches for a tagged or focused view, and
 * visibility and alpha setters.
 */
package app.ui4

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import app.view.visibility.ViewClickObservableFactory
import app.view.visibility.ViewVisibilityAction
import com.jakewharton.rxbinding.widget.RxSeekBar
import rx.Observable

fun View.clicks2(): Observable<Void> = ViewClickObservableFactory.clicks(this)

/** The view's clicks (the same as [clicks2]). */
fun View.clicks(): Observable<Void> = clicks2()

/** The clicks of [view], called as a plain function. */
@JvmName("clicksOf")
fun clicks2(view: View): Observable<Void> = view.clicks2()

/**
 * Searches depth-first in child order and returns the first match, comparing tags with equals. A
 * matching ViewGroup is returned without looking inside it, and the receiver's own tag is never
 * checked.
 */
fun ViewGroup.findViewWithTagRecursive(tag: String): View? {
    var result: View? = null
    (0 until childCount).forEach { position ->
        val child = getChildAt(position)
        if (child is ViewGroup) {
            result = if (child.tag == tag) {
                child
            } else {
                child.findViewWithTagRecursive(tag)
            }
        } else {
            if (child.tag == tag) {
                result = child
            }
        }
        // The early return is needed because a later ViewGroup child would otherwise overwrite a
        // found result with its own null.
        if (result != null)
            return result
    }
    return result
}

/**
 * Follows the focusedChild chain down to a leaf. A group with no focused child returns itself only
 * if it is focused itself.
 */
fun ViewGroup.findFocusedView(): View? {
    val view = focusedChild
    return if (view == null) {
        if (isFocused) this else null
    } else {
        if (view is ViewGroup) view.findFocusedView() else view
    }
}

/**
 * Only direct children change. An ImageView gets imageAlpha on a 0–255 scale instead of view
 * alpha, so alpha 0.5 gives 127.
 */
fun ViewGroup.setChildrenAlpha(alpha: Float) {
    (0 until this.childCount).forEach {
        val view = getChildAt(it)
        when (view) {
            is ImageView -> view.imageAlpha = (255 * alpha).toInt()
            else -> view.setAlpha(alpha)
        }
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun ImageView.setImageEnabled(enabled: Boolean) {
    isEnabled = enabled
    // When disabled, (255 * 0.3f).toInt() gives 76.
    imageAlpha = if (enabled) 255 else (255 * 0.3f).toInt()
}

fun View.setVisible(isVisible: Boolean = true) {
    // false gives GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun SeekBar.userChanges2(): Observable<Int> = RxSeekBar.userChanges(this)

fun View.visibility2(): ViewVisibilityAction = ViewVisibilityAction(this)
