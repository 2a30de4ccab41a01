package app.cache.playservices

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a card grid: half of itemMargin between neighbouring cards and itemMargin below each,
 * sideMargin at the outer edges, and rowTop above each full-width row after the first (it may be
 * negative, pulling that row up).
 */
class GridSpacingDecoration(
    private val itemMargin: Int,
    private val sideMargin: Int,
    private val rowTop: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (params.spanSize >= spanCount) {
            outRect.top = if (parent.getChildAdapterPosition(view) == 0) 0 else rowTop
            return
        }
        val half = itemMargin / 2
        outRect.left = if (params.spanIndex == 0) sideMargin else half
        outRect.right = if (params.spanIndex + params.spanSize >= spanCount) sideMargin else half
        outRect.bottom = itemMargin
    }
}
