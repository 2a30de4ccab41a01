/*
 * A depth-first, pre-order walk: a non-empty child iterator from transform is entered at once, and
 * the current iterator is pushed on the stack.
 */
package app.view.walk

class DescendantIterator<T>(root: ChildViewIterator, private val transform: (T) -> Iterator<T>?) : Iterator<T> {
    private val stack = ArrayList<Iterator<T>>()

    @Suppress("UNCHECKED_CAST")
    private var current: Iterator<T> = root as Iterator<T>

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): T {
        val node = current.next()
        val childIter = transform(node)
        if (childIter != null && childIter.hasNext()) {
            stack.add(current)
            current = childIter
        } else {
            // Pops any used-up iterators so that hasNext, which checks only current, sees an
            // ancestor's next sibling.
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.last()
                stack.removeAt(stack.lastIndex)
            }
        }
        return node
    }
}
