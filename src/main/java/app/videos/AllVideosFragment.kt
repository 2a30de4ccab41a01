/*
 * Shows the list of all videos as a VideoListFragment, with the injected VideosPresenter supplying
 * the data and the injected image loader used by each row. One item delegate builds a
 * VideoViewHolder for every BaseVideoAdapterItem, and tapping a video opens a VideoOptionsFragment
 * for it.
 */
package app.videos

import app.player.ui.FragmentTransactions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SwipeItemBinding2
import app.imageloading.ImageLoader
import app.list.ItemManager
import app.list.ListItem
import app.videos.options.VideoOptionsFragment
import javax.inject.Inject
import media.list.VideoListFragment
import media.list.VideoListPresenter
import media.list.VideoViewHolder
import ui.adapteritems.BaseVideoAdapterItem
import zumba.com.syncplay.api.model.Video

class AllVideosFragment : VideoListFragment() {

    /**
     * Both fields are filled by injection, and getPresenter and createViewHolder read them, so
     * they must be set before the list asks for its presenter or its views.
     */
    @Inject lateinit var presenter: VideosPresenter
    @Inject lateinit var imageLoader: ImageLoader

    override fun getTrackingName(): String {
        return "All Videos"
    }

    override fun getLayout(): Int {
        return 2131952213
    }

    override fun getPresenter(): VideoListPresenter {
        return presenter
    }

    override fun createFirstDelegate(): ItemManager {
        return object: ItemManager {
            override fun handles(baseAdapterItem: ListItem): Boolean {
                return baseAdapterItem is BaseVideoAdapterItem
            }

            override fun createViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ItemManager.ViewHolder<*> {
                val binding = SwipeItemBinding2.inflate(inflater, parent)
                return VideoViewHolder(binding, imageLoader, false)
            }
        }
    }

    /**
     * The tapped video goes to the options sheet as a serialized argument, with the play-track
     * flag set to true, and the sheet is shown through the parent fragment manager under its own
     * tag.
     */
    override fun onMediaClicked(item: Video) {
        val fragmentManager = parentFragmentManager
        val fragment = VideoOptionsFragment()
        val bundle = Bundle()
        bundle.putSerializable("extra_video", item)
        bundle.putBoolean("extra_show_play_track", true)
        fragment.arguments = bundle
        FragmentTransactions.show(fragmentManager, fragment, VideoOptionsFragment.TAG)
    }

}
