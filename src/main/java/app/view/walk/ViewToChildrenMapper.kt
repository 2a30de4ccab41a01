/*
 * Gives DescendantIterator an iterator over a ViewGroup's children, or null for any other view,
 * which marks it as a leaf.
 */
package app.view.walk

import android.view.View
import android.view.ViewGroup

object ViewToChildrenMapper : (View) -> ChildViewIterator? {
    override fun invoke(view: View): ChildViewIterator? {
        val group: ViewGroup? = view as? ViewGroup
        if (group != null) return ChildViewIterator(group)
        return null
    }
}
