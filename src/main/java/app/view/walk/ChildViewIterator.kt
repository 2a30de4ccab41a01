/*
 * Iterates a ViewGroup's children by index, and checks the live childCount on each hasNext.
 */
package app.view.walk

import android.view.View
import android.view.ViewGroup

class ChildViewIterator(private val parent: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < parent.childCount

    override fun next(): View {
        val id = index++
        return parent.getChildAt(id) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // next has already moved index past the child it returned, so stepping back first removes
        // that child.
        parent.removeViewAt(--index)
    }
}
