package ui

import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import rx.functions.Action1
import app.ui4.inflateView as inflateViewUi4
import app.ui4.visibility2

// The fragment and view extensions under the names categories.CategoryFragment imports; each hands
// on to app.ui4's.

/** Inflates layoutRes for the fragment, without attaching it to container. */
fun Fragment.inflateView(layoutRes: Int, container: ViewGroup?): View = inflateViewUi4(layoutRes, container)!!

/** The fragment's arguments; throws when it has none. */
val Fragment.requiredArguments: Bundle
    get() = requireArguments()

/** Shows the view while the observed value is true, else hides it (app.ui4's View.visibility2). */
fun View.visibilityAction(): Action1<in Boolean> = visibility2()
