package app.cache.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import audioplayback.AudioSessionWrapper
import app.dispatch.TaggedActionFunction
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.applyInsetter
import app.preferences.UiEventHandler
import rx.subscriptions.CompositeSubscription as SubscriptionGroup
import app.ui4.clicks2
import app.ui4.setVisible
import app.ui4.visibility2
import app.filters.MusicVideoPair as CategoryMediaResult
import app.viewbinding.viewBinding
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.databinding.FragmentEditPlaylistBinding
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistRequest
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment

/**
 * This screen wires presenter streams and button clicks while its view exists.
 */
class EditPlaylistFragment : BaseFragment() {
    lateinit var presenter : EditPlaylistViewModel
    val disposables = SubscriptionGroup()
    val binding by viewBinding(FragmentEditPlaylistBinding::bind)

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        // Layout resource of this fragment
        return inflater.inflate(2131558504, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every view subscription is dropped here, so none writes to a binding that is gone.
        disposables.unsubscribe()
    }
    lateinit var audioSession : AudioSessionWrapper

    override fun onResume() {
        super.onResume()
        // Each resume asks the presenter to reload and mutes the audio session. This fragment
        // never unmutes it.
        presenter.refreshSubject.onNext(Any())
        audioSession.setMuted(true)
    }

    override fun onViewCreated(view : View, bundle : Bundle?) {
        val g = binding
        super.onViewCreated(view, bundle)
        binding.run {
            playlistDetailsAppbarLayout.applyInsetter { MiscPredicateFunction(0).invoke(this) }
            editPlaylistViewPager.applyInsetter { AppUpdateMapFunction(0).invoke(this) }
            // The buttons sit above the navigation bar.
            editPlaylistButtonsContainer.applyInsetter {
                type(WindowInsetsCompat.Type.systemBars()) { padding(bottom = true, horizontal = true) }
            }
            playlistDetailsAppbarLayout.addOnOffsetChangedListener(EditPlaylistOffsetListener(this))
        }
        // A present request hides the tab bar and the save button, and its media type goes to the
        // pager adapter.
        val action = requireArguments().getSerializable("action") as AddToPlaylistRequest.MediaTypeMatch?
        val isPrivate = action != null
        binding.run {
            editPlaylistViewPager.adapter = PlaylistPagerAdapter(
                childFragmentManager,
                requireContext(), action?.mediaType
            )
            // Only VIDEO opens tab 1. Any other value, or a missing one, opens tab 0.
            editPlaylistViewPager.currentItem = if (requireArguments().getSerializable("init_tab") ===
                MediaType.VIDEO
            ) {
                1
            } else {
                0
            }
            // Tabs are linked after the adapter is set, so they are built from its pages.
            playlistTabBar.setupWithViewPager(editPlaylistViewPager)
        }
        binding.run {
            playlistTabBar.setVisible(!isPrivate)
            editPlaylistSave.setVisible(!isPrivate)
        }
        val m = presenter.playlistObservable
        // Only activity results with request code 2 and RESULT_OK reach pickerSubject, and they
        // arrive mapped to their "select_result" extra.
        val resultFilter = MediaMapperFunction(0)
        val resultMapper = SelectResultFunction(0)
        val cancelAction = EditPlaylistActionFunction(this, 0)
        // Everything goes into one group so that onDestroyView releases it all at once.
        disposables.addAll(
            m.subscribe { playlist -> PlaylistTitleUpdater(this, g).invoke(playlist) },
            presenter.errorObservable.subscribe { error -> UiEventHandler(this, 2).invoke(error) },
            presenter.loadingObservable.subscribe(g.progress.baseProgress.visibility2()),
            presenter.elementsObservable.subscribe { request -> TaggedActionFunction(this, 1).invoke(request) },
            presenter.updatedPlaylistObservable.subscribe { playlist -> DispatchFunction(this, 0).invoke(playlist) },
            (activity as BaseActivity).activityCallbacks.results
                .filter { resultFilter(it) as Boolean }
                .map { resultMapper(it) as CategoryMediaResult }
                .subscribe(presenter.pickerSubject),
            g.editPlaylistCancel.clicks2().subscribe { cancelAction(it) },
            g.editPlaylistSave.clicks2().subscribe(presenter.mediaSubject)
        )
    }

    /** Module holder of this screen's subcomponent (the DI builds one per fragment); it holds nothing. */
    class EmptyHolder

    companion object {
        /**
         * "action" is never set here, so fragments built this way always show the tabs and the
         * save button.
         */
        operator fun invoke(playlistId : Long, initTab : MediaType) = EditPlaylistFragment().apply {
            arguments = Bundle().apply {
                putLong("playlist_id", playlistId)
                putSerializable("init_tab", initTab)
            }
        }
    }

    override fun getTrackingName(): String = "Playlist Edit"

    override fun usesWrapperToolbar(): Boolean = false
}
