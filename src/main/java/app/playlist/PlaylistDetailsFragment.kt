/*
 * Shows one playlist as a two-page view pager with a tab bar and a toolbar. The playlist id, the
 * user-playlist flag and the name arrive as arguments from newInstance, and hasFeature, the
 * toolbar and PlaylistIdProvider read them back by the same keys. The injected presenter drives
 * the screen through streams. Streams tied to the view go into subscriptions, which are ended in
 * onDestroyView. Streams tied to the resumed state go into resumeSubscriptions, which are added in
 * onResume and cleared in onPause. The presenter must be injected before onResume or onViewCreated
 * reads it.
 */
package app.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import qualarel.com.zumbacommons.extensions.addTo
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.adapters2.pageSelections
import app.callbacks2.tabSelections
import app.player.ui.ErrorConsumer
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui4.visibility2
import com.google.android.material.appbar.AppBarLayout
import insets.applyInsets
import javax.inject.Inject
import player.analytics.Analytics
import toolbar.ToolbarBuilder
import toolbar.ToolbarConfig
import viewbinding.viewBinding
import zumba.com.syncplay.R
import app.player.ui.FragmentTransactions
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.databinding.FragmentPlaylistDetailsBinding

class PlaylistDetailsFragment : BaseFragment() {

    companion object {
        /** The playlist screen ([newInstance]). */
        fun create(playlistId: Long, isUserPlaylist: Boolean, name: String?) = newInstance(playlistId, isUserPlaylist, name)

        /**
         * A null name is stored as it is and later becomes a null toolbar title.
         */
        fun newInstance(playlistId: Long, isUserPlaylist: Boolean, name: String?) =
                PlaylistDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putLong("extra_playlist_id", playlistId)
                        putBoolean("extra_is_user_playlist", isUserPlaylist)
                        putString("extra_playlist_name", name)
                    }
                }
    }

    /**
     * Has no members and is only passed to the two Dagger factories as a constructor argument.
     */
    class Module

    /** What the screen offers; AVAILABLE_OFFLINE: the playlist is kept on the device. */
    enum class Feature { AVAILABLE_OFFLINE }

    /** Whether the playlist could be served from the cache (the caching note shows when not). */
    var cacheSuccess: Boolean = true

    /** No offline activity hosts this screen in this app. */
    val isFromOfflineActivity: Boolean
        get() = false

    /**
     * Offline playlists are kept as strings, so id 42 is checked as "42"; missing arguments make
     * getLong return 0, and the check becomes "0".
     */
    fun hasFeature(feature: Feature): Boolean = when (feature) {
        Feature.AVAILABLE_OFFLINE -> presenter.appPreferences.offlinePlaylists
                .contains(requireArguments().getLong("extra_playlist_id").toString())
    }

    /** The caching note's retry: opens the playlist afresh (refreshedPlaylist rebuilds the pages). */
    fun retry() {
        // Pushes a Unit into the presenter's refresh subject, and the screen rebuilds when
        // refreshedPlaylist emits.
        presenter.refreshSubject.call(Unit)
    }

    override fun isModal(): Boolean = true

    override fun getTrackingName(): String = "Playlist Details"

    private val subscriptions = rx.subscriptions.CompositeSubscription()
    private val resumeSubscriptions = rx.subscriptions.CompositeSubscription()

    val binding: FragmentPlaylistDetailsBinding by viewBinding(FragmentPlaylistDetailsBinding::bind)

    @Inject
    lateinit var factory: Analytics

    @Inject
    lateinit var presenter: PlaylistViewModel

    override fun createToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder(ToolbarConfig {
            // Null when there are no arguments or no name was given.
            title = arguments?.getString("extra_playlist_name")
            // Refresh, and the playlist's options sheet for the tab that shows.
            menuRes = R.menu.menu_playlist_details
            addMenuItem(R.id.action_refresh, ResetAction(this@PlaylistDetailsFragment))
            addMenuItem(R.id.action_playlist_options) {
                // Page 1 opens the sheet for VIDEO and any other page for MUSIC; a null title is
                // sent as an empty string.
                FragmentTransactions.showPlaylistSheet(childFragmentManager, requireArguments().getLong("extra_playlist_id"),
                    title?.toString().orEmpty(), if (binding.playlistViewPager.currentItem == 1) MediaType.VIDEO else MediaType.MUSIC)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_playlist_details, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends every stream bound in onViewCreated, so none of them touches the binding after the
        // view is gone.
        subscriptions.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        // clear, not unsubscribe, keeps the composite usable when onResume adds to it again.
        resumeSubscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Both readyForClass subscriptions live in resumeSubscriptions, so they act only while the
        // fragment is resumed.
        presenter.readyForClass
                .subscribe { activity?.invalidateOptionsMenu() }
                .addTo(resumeSubscriptions)
        // A playlist whose download finished tells that it is ready for class.
        presenter.readyForClass
                .subscribe { ActionDispatcher(this, 0).invoke(it) }
                .addTo(resumeSubscriptions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // the binding is read once before the base class handles the view
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        with(this.binding) {
            // The app bar is padded by the status bar height on top, and the pager by the
            // navigation bar height at the bottom.
            playlistDetailsAppbarLayout.applyInsets { v, insets ->
                v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            }
            playlistViewPager.applyInsets { v, insets ->
                v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            }

            // bind toolbar and overlay
            playlistDetailsAppbarLayout.addOnOffsetChangedListener(ToolbarOffsetListener(this))
        }

        // assign view pager adapter
        binding.playlistViewPager.adapter = PlaylistPagerAdapter(childFragmentManager)

        // A tab selection moves the pager and animates only while the fragment is resumed. A page
        // selection changes the toolbar scroll behaviour. The rest bind presenter streams to views
        // or actions, and a playlistChanges emission finishes the host activity.
        subscriptions.addAll(
                tabSelections(binding.playlistTabBar)
                        .map { tab -> TabFunctionRouter(0).invoke(tab) as Int }
                        .subscribe { position ->
                            binding.playlistViewPager.setCurrentItem(position, isResumed)
                        },
                pageSelections(binding.playlistViewPager)
                        .subscribe { position ->
                            // update toolbar based on current view pager position
                            binding.baseToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                                // On page 0 the toolbar scrolls away and comes back on any upward
                                // scroll; on other pages the flags are 0, so the toolbar stays
                                // fixed.
                                scrollFlags = if (position == 0) {
                                    AppBarLayout.LayoutParams
                                            .SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                                } else 0
                            }
                        },
                presenter.isEditable.subscribe(binding.playlistsOfflineText.visibility2()),
                presenter.error.subscribe(
                        ErrorConsumer(
                                activity!!.let { activity ->
                                    if (activity is BaseActivity) activity.contentView
                                    else activity.window.decorView.findViewById<View>(android.R.id.content)!!
                                },
                                false)),
                presenter.playlist.subscribe(PlaylistContentErrorConsumer(binding)),
                presenter.isPlayable.subscribe(binding.playlistsProgress.baseProgress.visibility2()),
                presenter.refreshedPlaylist.subscribe(PlaylistOpenObserver(binding, this)),
                presenter.playlistChanges.subscribe { activity?.finish() }
        )
    }
}
