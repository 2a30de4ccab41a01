/*
 * Shows the user's favourite videos as a list, sorted by recently added by default, with
 * FavoritesPresenter supplying the items. Each video adapter item is drawn by a swipe-style
 * VideoViewHolder that uses the injected image loader. Clicking a video opens VideoOptionsFragment
 * with that video and a flag to show the play-track option.
 */
package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SwipeItemBinding2
import app.filters.MediaDetails
import app.filters.SortOption
import app.imageloading.ImageLoader
import app.list.ItemManager
import app.list.ListItem
import app.player.ui.commitFragment
import media.list.VideoListPresenter
import app.videos.options.VideoOptionsFragment
import media.list.VideoListFragment
import media.list.VideoViewHolder
import ui.adapteritems.BaseVideoAdapterItem
import zumba.com.syncplay.api.model.Video

class FavoriteVideosFragment : VideoListFragment() {

    override fun getDefaultOption(): SortOption = SortOption.RECENTLY_ADDED

    /**
     * Must be set before any view holder is created, because createViewHolder reads it at that
     * moment.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Must be set before getPresenter is first called, or the lateinit access throws.
     */
    lateinit var presenter: FavoritesPresenter

    override fun getPresenter(): VideoListPresenter = presenter

    override fun getLayout(): Int = 2131951879

    override fun getTrackingName(): String = "Favorite Videos"

    override fun usesPrefetch(): Boolean = true

    override fun createFirstDelegate(): ItemManager =
        object : ItemManager {
            // Only BaseVideoAdapterItem rows are claimed here, so any other row type needs its own
            // delegate.
            override fun handles(baseAdapterItem: ListItem) = baseAdapterItem is BaseVideoAdapterItem

            override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> =
                VideoViewHolder(SwipeItemBinding2.inflate(inflater, parent), imageLoader, true)
        }

    override fun onMediaClicked(item: Video) {
        val fragment = VideoOptionsFragment()
        val bundle = Bundle()
        bundle.putSerializable("extra_video", item as Video)
        bundle.putBoolean("extra_show_play_track", true)
        fragment.arguments = bundle
        // The argument keys are plain strings, so renaming one here means changing the fragment
        // that reads it as well.
        wrapperFragmentManager.commitFragment(fragment, VideoOptionsFragment.TAG)
    }
}
