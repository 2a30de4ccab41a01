package app.player.ui

import T.P_2

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

class ToolbarElevationScrollListener(
    val toolbar: Toolbar,
    val elevation: Int
) : RecyclerView.OnScrollListener() {

    /**
     * canScrollVertically(-1) is false only at the top, so the toolbar stays flat there and
     * elevated elsewhere.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Raise the toolbar only while the list is scrolled away from its top
        if (recyclerView.canScrollVertically(-1)) {
            P_2.d_2.k(toolbar, elevation.toFloat())
        } else {
            P_2.d_2.k(toolbar, 0f)
        }
    }
}
