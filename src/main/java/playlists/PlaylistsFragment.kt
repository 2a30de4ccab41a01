/*
 * Shows the playlists in a RecyclerView and wires it to PlaylistsPresenter. onViewCreated builds a
 * ManagerListAdapter from one delegate per row type, then subscribes the adapter, progress view,
 * error consumer, navigation and empty text to the presenter's streams. All these subscriptions
 * share one SubscriptionBag that onDestroyView clears, so they last only as long as the view.
 * Opening a playlist or the create screen happens here in response to presenter events.
 */
package playlists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.managed.ManagerListAdapter
import player.analytics.Analytics
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.player.ui.ErrorConsumer
import extensions.filterWithContext
import extensions.inflateView
import extensions.setVisible
import extensions.visibilityConsumer
import insets.applyInsets
import app.ui.main.NavDestination
import app.ui.main.NavigationController
import subscriptions.SubscriptionBag
import toolbar.ToolbarBuilder
import toolbar.ToolbarConfig
import viewbinding.viewBinding
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistAction
import javax.inject.Inject
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentPlaylistsBinding
import zumba.com.syncplay.shared.MyLinearLayoutManager

class PlaylistsFragment : BaseFragment() {

    companion object

    @Inject lateinit var presenter: PlaylistsPresenter
    @Inject lateinit var eventTracker: Analytics
    @Inject lateinit var navController: NavigationController

    override fun getTrackingName(): String = "Playlist"

    override fun isModal(): Boolean = true

    override fun createToolbarBuilder(): ToolbarBuilder =
        ToolbarBuilder(ToolbarConfig { title(R.string.navigation_playlist) })

    /**
     * Has a side effect: every call selects the HOME tab on the navigation controller before
     * reporting that the wrapper toolbar is used.
     */
    override fun usesWrapperToolbar(): Boolean {
        navController.selectTab(NavDestination.HOME)
        return true
    }

    private lateinit var adapter: ManagerListAdapter

    // RxJava
    private val disposables = SubscriptionBag()

    private val binding by viewBinding(FragmentPlaylistsBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView(R.layout.fragment_playlists, container)
    }

    /**
     * Clears the subscriptions made in onViewCreated so none outlives this view; a re-created view
     * subscribes afresh.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        binding.baseToolbar.applyInsets { statusBarsPadding() }
        binding.playlistsRecyclerView.applyInsets { navigationBarsPadding() }

        // One delegate for each row type the presenter or list can hold: playlists, the header,
        // placeholders and the loading row.
        adapter = ManagerListAdapter(listOf(
            PlaylistItemDelegate(),
            PlaylistsHeaderDelegate(),
            IconTextItemDelegate(),
            GenericItemDelegate()
        ))

        with(binding.playlistsRecyclerView) {
            layoutManager = MyLinearLayoutManager(requireContext())
            adapter = this@PlaylistsFragment.adapter
        }

        disposables.addAll(
            presenter.playlistItems.subscribe(adapter),
            presenter.isLoading.subscribe(binding.emptyBinding.baseProgress.visibilityConsumer()),
            presenter.loadErrors.subscribe(ErrorConsumer(activity!!.let { hostActivity ->
                // Errors are shown on the activity's content view
                if (hostActivity is BaseActivity) {
                    hostActivity.contentView()
                } else {
                    hostActivity.window.decorView.findViewById<View>(android.R.id.content)!!
                }
            }, false)),
            presenter.selectedPlaylistInfo.filterWithContext(context).subscribe { (playlistId, playlistName) ->
                navController.openPlaylist(playlistId, playlistName)
            },
            presenter.createPlaylistEvents.filterWithContext(context).subscribe {
                startActivity(ModifyPlaylistActivity.newIntent(requireContext(), PlaylistAction.Create()))
            },
            presenter.playlistSelectedEvents.subscribe { selectedPlaylist ->
                navController.openPlaylist(selectedPlaylist)
            },
            presenter.firstLoadErrors.subscribe { visible ->
                binding.playlistsEmptyText.setVisible(visible)
            }
        )
    }

}
