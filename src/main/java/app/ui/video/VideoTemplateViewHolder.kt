/*
 * Binds one playlist slot, which shows either a chosen video or an empty template placeholder,
 * both held in a two-part binding. The empty part shows the slot's template element name and
 * category prefix. The video part is visible only when a video is set, and shows a title, a
 * subtitle, an exclusivity icon and a thumbnail loaded through ImageLoader. Clicks on the remove
 * button and on the empty placeholder are forwarded to the list item, and those subscriptions are
 * kept in the base holder's subscriptions.
 */
package app.ui.video

import app.binding.VideoItemViewBinding as FramePairBinding
import app.imageloading.ImageLoader
import app.list.ListItem
import app.ui.base.BaseViewHolder
import app.ui.extensions.clicks
import app.ui.extensions.setChildrenAlpha
import app.ui.extensions.setVisible
import qualarel.com.zumbacommons.extensions.addTo
import app.R
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.TemplateElement

class VideoTemplateViewHolder(
    binding: FramePairBinding,
    val imageLoader: ImageLoader
) : BaseViewHolder(binding) {

    override fun bind(listItem: ListItem) {
        // Any other ListItem type throws ClassCastException here.
        val item = listItem as VideoListItem
        val binding = this.binding as FramePairBinding
        super.bind(item)

        val video = item.video
        // Availability controls the dimming, the background and whether the remove button shows;
        // every slot of a playlist being edited is available.
        val isAvailable = true

        val emptyTemplate = binding.second
        val emptyTemplateContainer = emptyTemplate.itemVideoEmptyTemplateRoot
        val videoTemplate = binding.first
        val videoTemplateContainer = videoTemplate.templateVideoRoot
        val templateRemove = videoTemplate.templateVideoRemove

        // unavailable templates are dimmed
        val transparencyAlpha = if (isAvailable) 1.0f else 0.3f

        // With isAvailable fixed at true, the alpha is always 1.0 and the remove button always
        // shows.
        videoTemplateContainer.setVisible(video != null)
        videoTemplateContainer.setChildrenAlpha(transparencyAlpha)
        emptyTemplateContainer.setChildrenAlpha(transparencyAlpha)
        emptyTemplateContainer.alpha = transparencyAlpha
        templateRemove.setVisible(isAvailable)

        // Music slots use musicElement; every other media type needs a non-null videoElement, or
        // the !! throws.
        val element: TemplateElement = if (item.mediaType == MediaType.MUSIC) item.elementsPair.musicElement
        else item.elementsPair.videoElement!!
        emptyTemplate.text_two.text = element.category.prefix?.label
        emptyTemplate.text_one.text = element.name

        val titleWithIcon = videoTemplate.titleWithIcon
        video?.let {
            titleWithIcon.titleWithIconExclusiveIv.setVisible(video.isZumbaExclusive)
            videoTemplate.title.text = video.name
            videoTemplate.subtitle.text = video.subtitle
            val thumbnailUrl = video.thumbnailUrl
            // The same loader is configured in place on each bind, so path, size and centerCrop
            // are set again every time before loadInto.
            imageLoader.apply {
                setImagePath(thumbnailUrl)
                setSizeDp(SMALL_VIDEO_WIDTH_DP, SMALL_VIDEO_HEIGHT_DP)
                options.centerCrop = true
            }.loadInto(videoTemplate.templateVideoImage)
        }

        templateRemove.clicks()
            .map { item }
            .subscribe { item.onRemoveClicked() }
            .addTo(disposables)

        emptyTemplateContainer.clicks()
            .map { item }
            .subscribe { item.onTemplateClicked() }
            .addTo(disposables)
    }

    private val disposables get() = subscriptions

    companion object {
        /** The thumbnail's size in dp. */
        const val SMALL_VIDEO_WIDTH_DP = 96
        /**
         * 96 by 54 dp is a 16:9 frame.
         */
        const val SMALL_VIDEO_HEIGHT_DP = 54
    }
}
