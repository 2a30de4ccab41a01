package app.views

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.ui4.setVisible as showIf

/** Shows the view when [isVisible], else hides it (app.ui4's setVisible). */
fun View.setVisible(isVisible: Boolean) = showIf(isVisible)

/** Inflates [layout] for this fragment's view inside [container], not attached to it. */
fun Fragment.inflateView(@LayoutRes layout: Int, container: ViewGroup?): View =
    layoutInflater.inflate(layout, container, false)
