package music

import android.os.Bundle
import android.view.View
import app.landing.BaseLandingFragment
import app.landing.BaseLandingViewModel
import app.search.SearchFragment
import app.cache.playservices.SearchScope
import zumba.com.syncplay.api.model.MusicCategory

class MusicHomeFragment : BaseLandingFragment<MusicCategory>() {

    /**
     * Must be assigned before the view is created. getViewModel and onViewCreated read it and
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var presenter: MusicHomePresenter

    override fun getLayoutResId(): Int {
        return 2131952080
    }

    override fun getTrackingName(): String {
        return "Music Home"
    }

    override fun getViewModel(): BaseLandingViewModel<MusicCategory> {
        return presenter
    }

    override fun getNavigator(): SearchFragment {
        return SearchFragment.newInstance(SearchScope.MUSIC)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscriptions.addAll(
            presenter.browseAllClicks.subscribe {
                // Added to the back stack so Back returns to this screen instead of leaving it.
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.video_fragment_container,
                        MusicCategoryFragment.newInstance(),
                        MusicCategoryFragment.TAG
                    )
                    .addToBackStack(null).commit()
            },
            presenter.favouriteClicks.subscribe { playlist ->
                if (context != null) {
                    // Clicks that arrive while the fragment is detached (no context) are ignored.
                    // An empty favourites playlist plays nothing; otherwise playback starts at its
                    // first song.
                    val ids = playlist.songs.map { MusicId(it.id) }
                    if (ids.isNotEmpty()) {
                        onPlayAllSongsInAlbum(ids, ids[0], MediaConstants.FAVORITE_LIST)
                    }
                }
            },
            presenter.categoryIdSubject.subscribe { (categoryName, categoryId) ->
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.video_fragment_container,
                        MusicCategorySingleTabFragment
                            .newInstance("", categoryName, categoryId, 0),
                        MusicCategorySingleTabFragment.TAG
                    )
                    .addToBackStack(null).commit()
            }
        )
    }

    companion object {
        const val initialOffset: Int = 0
    }
}
