package app.player.ui

import androidx.core.view.ViewCompat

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
            ViewCompat.setElevation(toolbar, elevation.toFloat())
        } else {
            ViewCompat.setElevation(toolbar, 0f)
        }
    }
}
