/*
 * Shows a playlist's detail screen through an adapter built from five item managers, each claiming
 * one ListItem class and inflating its own view holder, fed by streams from an injected
 * PlaylistPresenter. In onViewCreated the fragment subscribes to the presenter's items,
 * song-and-playlist and selected-id streams, and keeps those subscriptions, plus the presenter's
 * own disposables, in its subscriptions collection. Each new item list replaces the adapter
 * contents and scrolls the list back to DEFAULT_POSITION. The presenter must be assigned before
 * the view is created, and reload opens the playlist editor for the presenter's playlist id.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.adapters.SongActionFunction
import app.binding.HeaderBinding
import app.binding.LinearThreeImagesBinding
import app.binding.RootViewBinding
import app.binding.SettingsSwitchBinding
import app.binding.SwipeItemBinding
import app.holders.SimpleViewHolder
import ui.adapteritems.LoadingAdapterItem
import ui.adapteritems.SimpleAdapterItem
import app.list.ItemManager
import app.list.ListItem
import app.cache.playservices.ViewHolderManagerAdapter
import app.music.MusicItemBinder
import app.playlist.MediaDetailsFragment
import app.ui4.visibility2
import app.views.ChildViews
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistAction

class PlaylistFragment : MediaDetailsFragment() {
    /** The manager that holds this fragment (the one its bottom sheets are added to). */
    fun hostFragmentManager(): androidx.fragment.app.FragmentManager = parentFragmentManager

    /**
     * Read in onViewCreated and reload; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PlaylistPresenter

    class LabelItemType : ItemManager {
        override fun handles(baseAdapterItem: ListItem) = baseAdapterItem is PlaylistSongAdapterItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            SwipeItemBinding.inflate(inflater, parent).let { binding ->
                PlaylistSongViewHolder(binding, false)
            }
    }

    class ActionItemType : ItemManager {
        override fun handles(baseAdapterItem: ListItem) = baseAdapterItem is PlayerControlsItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            LinearThreeImagesBinding.bind(inflater.inflate(R.layout.linear_three_images, parent, false)).let { binding ->
                PlayerControlsViewHolder(binding)
            }
    }

    class ToggleItemType : ItemManager {
        override fun handles(baseAdapterItem: ListItem) = baseAdapterItem is OfflinePlaylistItem

        /**
         * Looks up both child views itself; the root must be a FrameLayout or the cast below
         * throws ClassCastException.
         */
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ToggleItemViewHolder {
            val rootView = inflater.inflate(R.layout.settings_switch, parent, false)
            // Holds the id of the view being looked up, for the error message.
            var id = R.id.durationTextView
            val durationTextView = ChildViews.find(rootView, id) as TextView?
            if (durationTextView != null) {
                // Reassigned before the second lookup, so a missing switch makes the error name
                // offline_switch, while a missing duration view still names durationTextView.
                id = R.id.offline_switch
                val offlineSwitch = ChildViews.find(rootView, id) as SwitchCompat?
                if (offlineSwitch != null) {
                    val binding = SettingsSwitchBinding(
                        rootView as FrameLayout,
                        durationTextView,
                        offlineSwitch
                    )
                    return ToggleItemViewHolder(binding)
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
            )
        }
    }

    class PlaceholderItemType : ItemManager {
        override fun handles(baseAdapterItem: ListItem) = baseAdapterItem is SimpleAdapterItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) = inflater
            .inflate(R.layout.root_view, parent, false)
            .let { rootView ->
                if (rootView == null) {
                    // A null inflate result throws with the message rootView instead of reaching
                    // RootViewBinding.
                    throw NullPointerException("rootView")
                }
                RootViewBinding(rootView)
            }
            .let { binding ->
                SimpleViewHolder(binding)
            }
    }

    class SectionItemType : ItemManager {
        override fun handles(baseAdapterItem: ListItem) = baseAdapterItem is LoadingAdapterItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            HeaderBinding.inflate(inflater, parent).let { binding ->
                MusicItemBinder(binding, 1)
            }
    }

    /**
     * Created with the fragment and returned by createAdapter; kind-0 TaggedFunction calls reach
     * it through this property.
     */
    val adapter = ViewHolderManagerAdapter(
        listOf(
            LabelItemType(),
            ActionItemType(),
            ToggleItemType(),
            PlaceholderItemType(),
            SectionItemType()
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super.onViewCreated runs inside this block, before any presenter stream is subscribed.
        binding2.let { binding ->
            super.onViewCreated(view, savedInstanceState)

            // presenter.disposables joins this collection alongside the three new subscriptions:
            // items go to a kind-0 TaggedFunction, which refreshes the adapter and scrolls up, and
            // selectedSongIds drives the empty-state view's visibility through visibility2.
            subscriptions.addAll(
                *arrayOf(
                    presenter.disposables,

                    presenter.items
                        .subscribe(
                            TaggedFunction(0, this, binding)::invoke
                        ),

                    presenter.songAndPlaylist
                        .subscribe(
                            SongActionFunction(this, 1)::invoke
                        ),

                    presenter.selectedSongIds
                        .subscribe(
                            visibility2(binding.emptyState.root)
                        )
                )
            )
        }
    }

    override fun createAdapter() = adapter

    override fun getButtonTextRes() = R.string.edit_playlist
    override fun reload() {
        // Edit mode with the music media type, for the presenter's current playlist id; the intent
        // is started from this fragment.
        ModifyPlaylistActivity.newIntent(
            requireContext(),
            PlaylistAction.Edit(presenter.playlistId, MediaType.MUSIC)
        ).let(::startActivity)
    }

    companion object {

        /**
         * Index scrolled to whenever a new item list arrives; 0 is the top of the list.
         */
        const val DEFAULT_POSITION = 0
    }
}
