package app.search

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import app.binding.DrawerRecyclerBinding
import app.cache.playservices.SearchScope
import app.toolbar.ToolbarConfig
import app.ui4.getRequiredArguments
import app.ui2.VideoControlsPresenter
import player.VideoPlayerView
import playlists.QueryListenerFactory

/** Single-argument callback whose behaviour is selected by [variant]. */
class SearchMenuFunction(val variant: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {

    /**
     * Variant 0 configures the search toolbar; every other variant handles a seek.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val fragment = target as SearchFragment
                val bindings = extra as DrawerRecyclerBinding

                with(p1 as ToolbarConfig) {
                    menuId = 2131362591
                    titleId = 2131689475
                    // A missing extra_search_scope gives null, and the cast to the non-null type
                    // throws.
                    searchScope = fragment.getRequiredArguments().getSerializable("extra_search_scope") as SearchScope
                    hintId = 2131952144
                    queryTextListener = QueryListenerFactory(fragment, 1).invoke() as SearchView.OnQueryTextListener
                    addAction(R.id.action_sort, MenuActionFunction(bindings, 0))
                    onActionExpandListener = ActionExpandFunction(this, fragment).invoke() as MenuItem.OnActionExpandListener
                }
                Unit
            }
            else -> {
                val playerView = target as VideoPlayerView
                val presenter = extra as VideoControlsPresenter
                val progress = p1 as Int

                // Float division turns the progress into a fraction: 45 becomes 0.45. Integer
                // division would give 0.
                playerView.playbackController.position.onNext(progress / 100.0f)
                // Runs after every position update.
                presenter.restartOverlayTimer.onNext(null)
                Unit
            }
        }
    }
}
