package views

import android.view.View
import androidx.fragment.app.Fragment

/** Looks up a view by id inside a fragment's view; throws when the fragment has no view or no such view. */
object FragmentViews {
    @JvmStatic
    fun find(fragment: Fragment, id: Int): View = fragment.requireView().findViewById(id)
}
