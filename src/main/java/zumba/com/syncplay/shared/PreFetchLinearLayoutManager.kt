/*
 * Extends the vertical list manager so that one extra screen height of items is laid out beyond
 * the visible area.
 */
package zumba.com.syncplay.shared

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

class PreFetchLinearLayoutManager(context: Context) : MyLinearLayoutManager(context) {

    /**
     * Read once at construction, so it keeps the height the display had when the manager was
     * created.
     */
    private val screenHeight = context.resources.displayMetrics.heightPixels

    /**
     * RecyclerView lays out this many extra pixels, so items up to one screen beyond the viewport
     * are bound ahead of scrolling; a non-positive height gives 0.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (screenHeight > 0) {
            screenHeight
        } else {
            0
        }
    }

}
