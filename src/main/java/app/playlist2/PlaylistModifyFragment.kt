/*
 * Shows a playlist's videos in a MediaDetailsFragment list and wires the injected presenter's
 * streams to the view. The adapter chooses a view holder by testing each item against four
 * managers: video rows, section headers, simple title rows and loading items. onViewCreated
 * subscribes after the superclass has set up the view and collects every subscription in one
 * container. The action button opens ModifyPlaylistActivity to edit this playlist as a video
 * playlist.
 */
package app.playlist2

import ui.adapteritems.BaseVideoAdapterItem
import ui.adapteritems.LoadingAdapterItem
import ui.adapteritems.SimpleAdapterItem
import app.cache.playservices.ViewHolderManagerAdapter
import app.binding.HeaderBinding
import app.binding.LinearThreeImagesBinding
import app.binding.RootViewBinding
import app.items.SectionHeaderItem
import app.binding.SwipeItemBinding2
import app.holders.SimpleItemViewHolder
import app.imageloading.ImageLoader
import app.list.ItemManager
import app.list.ListItem
import media.list.VideoViewHolder
import app.music.MusicItemBinder
import app.playlist.MediaDetailsFragment
import app.ui4.visibility2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistAction

class PlaylistModifyFragment : MediaDetailsFragment() {

    @Inject
    lateinit var presenter: PlaylistPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * The adapter is built with the fragment, but the video manager reads the lateinit imageLoader
     * only in createViewHolder. Injection must therefore happen before the first row is created.
     */
    val adapter = ViewHolderManagerAdapter(
        listOf<ItemManager>(
            object : ItemManager {
                override fun handles(baseAdapterItem: ListItem): Boolean {
                    return baseAdapterItem is BaseVideoAdapterItem
                }

                override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
                    val binding = SwipeItemBinding2.inflate(inflater, parent)
                    return VideoViewHolder(binding, imageLoader, false)
                }
            }, SectionHeaderDelegate(), PlaylistItemDelegate(), ExtraItemDelegate()
        )
    )

    override fun getButtonTextRes(): Int {
        return R.string.playlist_modify_playlist
    }

    /**
     * Reload does not refetch; it opens the edit screen for presenter.playlistId, and the list
     * changes only through the presenter's streams.
     */
    override fun reload() {
        startActivity(ModifyPlaylistActivity.newIntent(requireContext(), PlaylistAction.Edit(presenter.playlistId, MediaType.VIDEO)))
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // This captured binding is the one given to AdapterItemsUpdater and to the placeholder
        // visibility stream below.
        val binding = binding
        super.onViewCreated(v, savedInstanceState)
        // All the streams go into subscriptions, so they are released together with it.
        subscriptions.addAll(
            presenter.items.subscribe(
                AdapterItemsUpdater(
                    this,
                    binding
                )::invoke
            ),
            presenter.stateText.subscribe(::setStateText),
            presenter.progressVisible.subscribe(::setProgressVisible),
            // A clicked video opens the player on the playlist's videos (ResultFunction kind 0).
            presenter.videoOpenRequests.subscribe { ResultFunction(this, 0).invoke(it) },
            presenter.placeholderVisible.subscribe(binding.placeholder.root.visibility2()),
            // A video row's options open the playlist video sheet, as a song row's open the song sheet.
            presenter.moreClicks.withLatestFrom(presenter.mainPresenter.playlistResult) { song, playlist -> song to playlist }
                .subscribe { (song, playlist) ->
                    val sheet = app.playlist.options2.PlaylistVideoOptionsFragment()
                    // withLatestFrom drops clicks that arrive before playlistResult has emitted,
                    // so the sheet opens only once a playlist is known. Both extras must be
                    // Serializable.
                    sheet.arguments = Bundle().apply { putSerializable("extra_playlist", playlist); putSerializable("extra_song", song) }
                    // The sheet is committed to childFragmentManager, so it belongs to this
                    // fragment rather than the activity.
                    app.player.ui.FragmentTransactions.commitFragment(childFragmentManager, sheet, "PlaylistVideoBottomSheet")
                }
        )
    }

    /**
     * Returns the same adapter instance on every call, so items pushed by AdapterItemsUpdater and
     * the list share it.
     */
    override fun createAdapter(): ViewHolderManagerAdapter {
        return adapter
    }

    class PlaylistItemDelegate:ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is SimpleAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            // attachToRoot is false because the list attaches the row itself. The parent only
            // supplies layout parameters.
            val view = inflater.inflate(R.layout.include_relative_title_subtitle, parent, false)
                ?: throw NullPointerException("rootView")
            val binding = RootViewBinding(view)
            return SimpleItemViewHolder(binding)
        }
    }

    class ExtraItemDelegate : ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return baseAdapterItem is LoadingAdapterItem
        }

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
            val binding = HeaderBinding.inflate(inflater, parent)
            return MusicItemBinder(binding, 1)
        }
    }

    class SectionHeaderDelegate:ItemManager {
        override fun handles(baseAdapterItem: ListItem): Boolean {
            return  baseAdapterItem is SectionHeaderItem
        }

        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemManager.ViewHolder<*> {
            // As with the title row, the header is inflated unattached and the list adds it when
            // it binds.
            val binding = LinearThreeImagesBinding.inflate(inflater, parent, false)
            return  SectionHeaderViewHolder(binding)
        }

    }
}
