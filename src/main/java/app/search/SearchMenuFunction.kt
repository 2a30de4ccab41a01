/*
 * Runs one of two callbacks chosen by variant, with target and extra as receivers and p1 as input.
 * Variant 0 fills the ToolbarConfig it is given for the search screen: toolbar, menu, search scope
 * taken from the fragment's arguments, hint, query and expand listeners, and a sort action. Any
 * other variant treats p1 as a seek percentage for a video player, then tells the presenter to
 * restart its overlay timer.
 */
package app.search

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import app.binding.DrawerRecyclerBinding
import app.cache.playservices.SearchScope
import app.toolbar.ToolbarConfig
import app.ui4.getRequiredArguments
import androidx.core.view.GravityCompat
import app.ui2.VideoControlsPresenter
import player.VideoPlayerView
import zumba.com.syncplay.R

/** Single-argument callback whose behaviour is selected by [variant]. */
class SearchMenuFunction(val variant: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {

    /** The search toolbar setup (variant 0) of [fragment] with its [binding]. */
    constructor(fragment: SearchFragment, binding: DrawerRecyclerBinding) : this(0, fragment, binding)

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val fragment = target as SearchFragment
                val bindings = extra as DrawerRecyclerBinding

                with(p1 as ToolbarConfig) {
                    // The search screen's own toolbar (search_toolbar) and menu (menu_search).
                    toolbarId = 2131362591
                    menuRes = R.menu.menu_search
                    // The cast fails if the arguments lack a SearchScope under this key.
                    searchScope = fragment.getRequiredArguments().getSerializable("extra_search_scope") as SearchScope
                    hintId = 2131952144
                    queryTextListener = SearchFragment.SearchQueryListener(fragment) as SearchView.OnQueryTextListener
                    // The sort action opens the display options drawer at the end edge.
                    menuActions[R.id.action_sort] = { bindings.rootView.openDrawer(GravityCompat.END) }
                    // The expand listener gets this config as well as the fragment.
                    actionExpandListener = SearchFragment.SearchMenuExpandListener(this, fragment) as MenuItem.OnActionExpandListener
                }
                Unit
            }
            else -> {
                val playerView = target as VideoPlayerView
                val presenter = extra as VideoControlsPresenter
                val progress = p1 as Int

                // With no current player the seek is skipped, but the overlay timer below is still
                // restarted.
                val player = playerView.videoPlayer.currentPlayer().value
                if (player != null) {
                    // Dividing by 100.0f keeps the fraction, whereas integer division would give 0
                    // for any progress under 100: a duration of 200000 with progress 25 seeks to
                    // 50000.
                    playerView.playerControls.seekTo((player.duration * (progress / 100.0f)).toLong())
                }
                presenter.restartOverlayTimer.onNext(Unit)
                Unit
            }
        }
    }
}
