package app.pelvidor

import android.view.View
import androidx.core.view.allViews
import zumba.com.syncplay.R

/**
 * Disposes the entries stored in the dispose tag of this view and of all its child views, last
 * added first. Views without a dispose tag get an empty one.
 */
fun View.disposeViewTags() {
    // allViews includes this view itself as well as all descendants.
    allViews.forEach {
        // A missing tag is created and stored, so afterwards every view has one; a new tag has
        // nothing to dispose.
        val disposeTag = it.getTag(R.id.view_dispose_tag) as ViewDisposeTag?
            ?: ViewDisposeTag().also { tag ->
                it.setTag(R.id.view_dispose_tag, tag)
            }
        val disposables = disposeTag.disposables
        // Walks backwards so later entries are disposed before earlier ones.
        for (index in disposables.lastIndex downTo 0) {
            disposables[index].dispose()
        }
    }
}
