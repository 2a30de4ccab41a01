/*
 * Maps the playlist editing layout, whose root is a coordinator, to typed fields: the app bar,
 * toolbar, tabs, pager, the button row with cancel and save, and a progress holder. bind casts the
 * root and looks up each child by id. It passes the children to the public constructor in
 * declaration order. The first lookup that finds nothing stops construction with a
 * NullPointerException.
 */
package zumba.com.syncplay.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import zumba.com.syncplay.R

/**
 * Binding of layout fragment_edit_playlist (app.cache.callbacks.EditPlaylistFragment).
 */
class FragmentEditPlaylistBinding(
    val rootView: CoordinatorLayout,
    val playlistDetailsAppbarLayout: AppBarLayout,
    val editPlaylistToolbar: Toolbar,
    val playlistTabBar: TabLayout,
    val editPlaylistViewPager: ViewPager,
    val editPlaylistButtonsContainer: LinearLayout,
    val editPlaylistCancel: Button,
    val editPlaylistSave: Button,
    val progress: Progress
) : ViewBinding {

    /**
     * Returns the coordinator root as a plain View, as the ViewBinding interface requires.
     */
    override fun getRoot(): View = rootView

    /** The progress overlay. */
    class Progress(val baseProgress: View)

    companion object {
        /** Throws NullPointerException naming the first view the layout lacks. */
        @JvmStatic
        fun bind(view: View): FragmentEditPlaylistBinding {
            // The local find infers T from the constructor parameter it fills, and it turns a
            // missing id into a NullPointerException that names the resource.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Kotlin evaluates the arguments left to right, so the first id missing in this list
            // is the one reported. The cast of the root to CoordinatorLayout throws
            // ClassCastException for any other root type.
            return FragmentEditPlaylistBinding(
                view as CoordinatorLayout,
                find(R.id.playlist_details_appbar_layout),
                find(R.id.edit_playlist_toolbar),
                find(R.id.playlist_tab_bar),
                find(R.id.edit_playlist_view_pager),
                find(R.id.edit_playlist_buttons_container),
                find(R.id.edit_playlist_cancel),
                find(R.id.edit_playlist_save),
                Progress(find(R.id.base_progress))
            )
        }
    }
}
