package views

import android.view.View

/** Looks up a view by id inside a view binding's root (the root itself included). */
object ChildViews {
    @JvmStatic
    fun find(root: View, id: Int): View? = root.findViewById(id)
}
