/*
 * Supplies the video media list screen, giving the base list fragment a presenter, an image loader
 * and two view holder factories. The first factory claims VideoListItem entries: it inflates the
 * video item layout, assembles its nested bindings by hand, and returns a VideoTemplateViewHolder
 * that shares the fragment's imageLoader. The second claims LoadingItem entries and builds a
 * loading view holder. presenter and imageLoader are lateinit and must be assigned before they are
 * first read, or access throws.
 */
package app.ui.video

import app.list.ItemManager as ViewHolderFactory
import adapter.AdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bindingutils.ViewLookup
import databinding.ItemLoadingBinding
import databinding.VideoActionsBinding
import databinding.VideoInfoBinding
import databinding.VideoItemViewBinding
import databinding.VideoStatusBinding
import app.imageloading.ImageLoader
import medialist.LoadingItem
import medialist.LoadingViewHolder
import medialist.MediaListFragment
import app.playlist.media.MediaListPresenter
import zumba.com.syncplay.api.model.Video

class VideoListFragment : MediaListFragment<Video>() {

    override lateinit var presenter: MediaListPresenter<Video>
    /**
     * Read each time a video view holder is created, not when the factory list is built.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Two factories: video items and the header, each claiming its own item type.
     */
    override val mediaItems: List<ViewHolderFactory>
        get() = listOf(object : ViewHolderFactory {
        // mediaItems is a getter, so every read builds a fresh list with new factory objects; this
        // one claims only VideoListItem entries.
        override fun handles(baseAdapterItem: AdapterItem) = baseAdapterItem is VideoListItem

        // Inflates the video item layout and binds its two included layouts by hand.
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolderFactory.ViewHolder<*> {
            // The inflated root must be a FrameLayout, since it is cast when VideoItemViewBinding
            // is built.
            val view = inflater.inflate(2131558552, parent, false)
            // id tracks lookups in the root view, while actionsId and infoId track lookups inside
            // the two included layouts, so each failure message resolves the id that was last
            // searched.
            var id = 2131362706
            val actionsView = ViewLookup.findChildViewById<View>(view, id)
            if (actionsView != null) {
                var actionsId = 2131362708
                val firstIcon = ViewLookup.findChildViewById<ImageView>(actionsView, actionsId)
                if (firstIcon != null) {
                    actionsId = 2131362709
                    val secondIcon = ViewLookup.findChildViewById<ImageView>(actionsView, actionsId)
                    if (secondIcon != null) {
                        val actionsLayout = actionsView as LinearLayout
                        actionsId = 2131362711
                        val actionsText = ViewLookup.findChildViewById<TextView>(actionsView, actionsId)
                        if (actionsText != null) {
                            actionsId = 2131362748
                            // The status view is searched inside the actions layout, not the root,
                            // and bound through VideoStatusBinding.bind.
                            val statusView = ViewLookup.findChildViewById<View>(actionsView, actionsId)
                            if (statusView != null) {
                                val statusBinding = VideoStatusBinding.bind(statusView)
                                // actionsLayout fills two slots of VideoActionsBinding.
                                val actionsBinding = VideoActionsBinding(actionsLayout, firstIcon, secondIcon,
                                        actionsLayout, actionsText, statusBinding)
                                id = 2131362707
                                val infoView = ViewLookup.findChildViewById<View>(view, id)
                                if (infoView != null) {
                                    val infoLayout = infoView as LinearLayout
                                    var infoId = 2131362704
                                    val firstText = ViewLookup.findChildViewById<TextView>(infoView, infoId)
                                    if (firstText != null) {
                                        infoId = 2131362705
                                        val secondText = ViewLookup.findChildViewById<TextView>(infoView, infoId)
                                        if (secondText != null) {
                                            val infoBinding = VideoInfoBinding(infoLayout, infoLayout, firstText, secondText)
                                            val binding = VideoItemViewBinding(view as FrameLayout, actionsBinding, infoBinding)
                                            return VideoTemplateViewHolder(binding, imageLoader)
                                        }
                                    }
                                    // Reached when either text view inside the info layout is
                                    // missing; infoId holds the one that failed.
                                    throw NullPointerException("Missing required view with ID: "
                                            + infoView.resources.getResourceName(infoId))
                                }
                                // Reached when the info layout itself is absent from the root
                                // view.
                                throw NullPointerException("Missing required view with ID: "
                                        + view.resources.getResourceName(id))
                            }
                        }
                    }
                }
                // Reached when an icon, the text or the status view is missing inside the actions
                // layout.
                throw NullPointerException("Missing required view with ID: "
                        + actionsView.resources.getResourceName(actionsId))
            }
            // Reached only when the actions layout is absent, since id still holds its id at that
            // point.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }, LoadingDelegate())

    /**
     * Claims only LoadingItem entries and reads no fragment state, so it can be a plain nested
     * class.
     */
    class LoadingDelegate : ViewHolderFactory {
        override fun handles(baseAdapterItem: AdapterItem) = baseAdapterItem is LoadingItem

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolderFactory.ViewHolder<*> {
            val binding = ItemLoadingBinding.inflate(inflater, parent)
            return LoadingViewHolder(binding)
        }
    }
}
