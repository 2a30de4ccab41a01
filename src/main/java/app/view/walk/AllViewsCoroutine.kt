package app.view.walk

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

// Walks a view (recursively) yielding itself and every descendant.
suspend fun SequenceScope<View>.allViews(view: View) {
    yield(view)
    // The root is yielded above, so the descendant walk covers only its children and below.
    if (view is ViewGroup) yieldAll(DescendantIterator(ChildViewIterator(view), ViewToChildrenMapper))
}
