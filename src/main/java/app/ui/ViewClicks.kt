package app.ui

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import app.ui4.clicks2
import rx.Observable

/** The clicks on this view (the extension form of [clicks]). */
fun View.clicks(): Observable<Void> = clicks2()

/** Inflates [layout] for this fragment, without attaching it to [container]. */
fun Fragment.inflateView(@LayoutRes layout: Int, container: ViewGroup?): View =
    app.ui4.inflateView(this, layout, container)
