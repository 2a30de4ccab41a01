/*
 * Shows the music landing screen, with MusicHomePresenter serving as the base class's view model.
 * After the base view is set up, it subscribes to the presenter's click streams and turns each
 * event into navigation to the song list, the favourite videos or a category screen. These
 * subscriptions go into the base class's subscriptions container. The presenter must be assigned
 * before viewModel or onViewCreated is used.
 */
package music

import android.os.Bundle
import android.view.View
import app.landing.BaseLandingFragment
import app.landing.BaseLandingViewModel
import app.search.SearchFragment
import app.cache.playservices.SearchScope
import zumba.com.syncplay.api.model.MusicCategory
import categories.CategoryFragment
import categories.CategoryParams
import songlist.SongsFragment
import app.favorites.FavoriteVideosFragment
import zumba.com.syncplay.api.model.MediaType

class MusicHomeFragment : BaseLandingFragment<MusicCategory>() {

    /**
     * Reading this before assignment, including through viewModel, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MusicHomePresenter

    override val layoutResId: Int
        get() = 2131952080

    override fun getTrackingName(): String {
        return "Music Home"
    }

    override val viewModel: BaseLandingViewModel<MusicCategory>
        get() = presenter

    /**
     * The getter builds a new music-scoped SearchFragment on every read rather than reusing one.
     */
    override val navigator: SearchFragment
        get() = SearchFragment.newInstance(SearchScope.MUSIC)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscriptions.addAll(
            presenter.browseAllClicks.subscribe {
                // The whole music list, shown over this screen.
                // Added to the back stack so Back returns to this screen instead of leaving it.
                navController.showFragment(SongsFragment())
            },
            presenter.favouriteClicks.subscribe {
                // Clicks that arrive while the fragment is detached (no context) are ignored.
                if (context != null) {
                    navController.showFragment(FavoriteVideosFragment())
                }
            },
            presenter.categoryIdSubject.subscribe { categoryId ->
                navController.showFragment(
                    CategoryFragment.newInstance(CategoryParams(categoryId, MediaType.MUSIC, null)))
            }
        )
    }

    companion object {
        const val initialOffset: Int = 0
    }
}
