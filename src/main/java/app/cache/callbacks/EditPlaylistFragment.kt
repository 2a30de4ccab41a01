/*
 * Shows the playlist editing screen: a view pager of media tabs with save and cancel buttons, an
 * inset-aware layout, and a toolbar that fades as the app bar collapses. onViewCreated wires the
 * presenter's playlist, error, loading, element and saved-playlist streams to the views. It also
 * feeds activity results and button clicks back into the presenter's subjects, and it collects
 * every subscription in one group that onDestroyView releases. onResume asks the presenter to
 * refresh and mutes the audio session. The companion builds instances that carry the playlist id
 * and the starting tab.
 */
package app.cache.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import audioplayback.AudioSessionWrapper
import app.dispatch.TaggedActionFunction
import app.insets.applyInsetter
import app.playlist.PlaylistInsetsFunction
import app.preferences.UiEventHandler
import app.subscriptions.SubscriptionGroup
import app.ui4.clicks2
import app.ui4.getRequiredArguments
import app.ui4.inflateView
import app.ui4.setVisible
import app.ui4.visibility2
import app.viewbinding.viewBinding
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.databinding.FragmentEditPlaylistBinding
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistRequest
import zumba.com.syncplay.view.base.BaseActivity
import app.ui.base.BaseFragment
import zumba.com.syncplay.view.categories.select.CategoryMediaResult
import app.cache.callbacks.PlaylistTitleUpdater as EditPlaylistContentFunction
import app.cache.callbacks.DispatchFunction as EditPlaylistResultFunction

class EditPlaylistFragment : BaseFragment() {
    /**
     * Must be assigned before onViewCreated and onResume run, since both read it and an unset
     * lateinit property throws when read.
     */
    lateinit var presenter : EditPlaylistViewModel
    val disposables = SubscriptionGroup()
    val binding by viewBinding(FragmentEditPlaylistBinding::bind)

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        // Layout resource of this fragment
        return inflateView(2131558504, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases every stream subscribed in onViewCreated, so none keeps updating this
        // fragment's views after they are gone.
        disposables.unsubscribe()
    }
    lateinit var audioSession : AudioSessionWrapper

    override fun onResume() {
        super.onResume()
        // Emits on refreshSubject on every resume, not only the first one.
        presenter.refreshSubject.onNext(Any())
        audioSession.setMuted(true)
    }

    override fun onViewCreated(view : View, bundle : Bundle?) {
        val g = binding
        super.onViewCreated(view, bundle)
        binding.run {
            playlistDetailsAppbarLayout.applyInsetter(MiscPredicateFunction(0))
            editPlaylistViewPager.applyInsetter(AppUpdateMapFunction(0))
            editPlaylistButtonsContainer.applyInsetter(PlaylistInsetsFunction(1))
            playlistDetailsAppbarLayout.addOnOffsetChangedListener(EditPlaylistOffsetListener(this))
        }
        // A non-null action hides the tab bar and the save button and passes its media type to the
        // pager adapter.
        val action = getRequiredArguments().getSerializable("action") as AddToPlaylistRequest.MediaTypeMatch?
        val isPrivate = action != null
        binding.run {
            editPlaylistViewPager.adapter = PlaylistPagerAdapter(
                childFragmentManager,
                requireContext(), action?.mediaType
            )
            // Opens the second tab only when init_tab is MediaType.VIDEO; any other value, or a
            // missing one, opens the first tab.
            editPlaylistViewPager.currentItem = if (getRequiredArguments().getSerializable("init_tab") ===
                MediaType.VIDEO
            ) {
                1
            } else {
                0
            }
            playlistTabBar.setupWithViewPager(editPlaylistViewPager)
        }
        binding.run {
            playlistTabBar.setVisible(!isPrivate)
            editPlaylistSave.setVisible(!isPrivate)
        }
        val m = presenter.playlistObservable
        val resultFilter = MediaMapperFunction(0)
        val resultMapper = SelectResultFunction(0)
        val cancelAction = EditPlaylistActionFunction(this, 0)
        // Only activity results that pass MediaMapperFunction(0), meaning request code 2 with
        // RESULT_OK, are converted by SelectResultFunction(0) into the CategoryMediaResult extra
        // and pushed into pickerSubject.
        disposables.addAll(
            m.subscribe(EditPlaylistContentFunction(this, g)),
            presenter.errorObservable.subscribe(UiEventHandler(this, 2)),
            presenter.loadingObservable.subscribe(g.progress.baseProgress.visibility2()),
            presenter.elementsObservable.subscribe(TaggedActionFunction(this, 1)),
            presenter.updatedPlaylistObservable.subscribe(EditPlaylistResultFunction(this, 0)),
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
         * Stores playlist_id and init_tab in the arguments; onViewCreated later reads init_tab
         * back to pick the starting tab.
         */
        operator fun invoke(playlistId : Long, initTab : MediaType) = EditPlaylistFragment().apply {
            arguments = Bundle().apply {
                putLong("playlist_id", playlistId)
                putSerializable("init_tab", initTab)
            }
        }

        /** The same fragment as [invoke], under the factory name the playlist screens call. */
        fun newInstance(playlistId : Long, initTab : MediaType) = invoke(playlistId, initTab)
    }

    override fun getTrackingName(): String = "Playlist Edit"

    override fun usesWrapperToolbar(): Boolean = false
}
