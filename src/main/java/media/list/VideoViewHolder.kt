/*
 * Binds one video row of a swipeable list: text, badges, a round thumbnail and the action icon. It
 * then subscribes to clicks, favorite state and, for playlist items, playability, and puts every
 * subscription into the base class's subscriptions. Unlike the music row, it holds items as plain
 * ListItem and casts them inside bind.
 */
package media.list

import adapter.BaseViewHolder
import ui.adapteritems.BaseVideoAdapterItem
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.passIfTrue
import app.binding.SwipeItemBinding2
import app.binding.ViewImageBinding
import dimens.dimensionPx
import app.player.ui.TimeFormatter
import app.imageloading.ImageLoader
import app.list.ListItem
import app.playlist2.PlaylistVideoAdapterItem
import rx.android.schedulers.AndroidSchedulers
import viewext.setVisible
import viewext.clicks
import viewext.throttleClicks
import viewext.visibilityAction
import zumba.com.syncplay.R

class VideoViewHolder(
        binding: SwipeItemBinding2,
        val imageLoader: ImageLoader,
        val rightSwipeEnabled: Boolean
) : BaseViewHolder<ListItem>(binding) {
    val videoBinding = binding
    private val disposables get() = subscriptions

    /**
     * LazyProvider kind 0 binds the action button views to the swipe layout once; the value is
     * typed Any, hence the casts below.
     */
    val actionButtonHolder = lazy(LazyProvider(binding, 0))

    override fun bind(item: ListItem) {
        // Any item that is not a BaseVideoAdapterItem throws ClassCastException; after this line
        // the compiler treats item as one.
        item as BaseVideoAdapterItem
        super.bind(item)

        val video = item.video
        // the row's own binding type (the base class holds it as a plain ViewBinding)
        val binding = videoBinding

        val resource = if (item.isSelectMode) {
            R.drawable.music_token
        } else {
            R.drawable.info
        }
        (actionButtonHolder.value as ViewImageBinding).actionButton.setImageDrawable(itemView.resources.getDrawable(resource, itemView.context.theme))

        binding.contentBinding.apply {
            setVisible(2, titleWithIconExclusiveIv, video.isZumbaExclusive)
            setVisible(2, titleWithIconPreReleaseIv, video.isPreRelease)
            text.text = video.name
        }
        binding.subtitle.text = video.subtitle
        binding.title.text = TimeFormatter.formatDuration(video.duration)


        // The one shared imageLoader is reconfigured on every bind: path, size from the two
        // dimension resources and circle crop are all set before loadInto runs, so the load uses
        // this row's values.
        val thumbnailUrl = video.thumbnailUrl
        imageLoader.setImagePath(thumbnailUrl)
        imageLoader.setSizePx(dimensionPx(R.dimen.video_adapter_width), dimensionPx(R.dimen.video_adapter_height))
        imageLoader.options.isCropCircle = true
        imageLoader.loadInto(binding.videoImage)

        // Right swipe follows the constructor flag. Only playlist video items have canBePlayed,
        // and each of its values turns the row's enabled, focusable and clickable state on or off;
        // other items leave these flags as they are.
        binding.swipeContent.setRightSwipeEnabled(rightSwipeEnabled)
        (item as? PlaylistVideoAdapterItem)?.canBePlayed?.subscribe { canBePlayed: Boolean ->
            itemView.isEnabled = canBePlayed
            itemView.isFocusable = canBePlayed
            itemView.isClickable = canBePlayed
        }?.addTo(disposables)

        (actionButtonHolder.value as ViewImageBinding).actionButton.clicks()
                .throttleClicks(AndroidSchedulers.mainThread())
                .subscribe { item.onInfoActionPerformed() }
                .addTo(disposables)

        binding.itemVideoClickable.clicks()
                .throttleClicks(AndroidSchedulers.mainThread())
                .subscribe { item.onActionPerformed() }
                .addTo(disposables)

        item.favoriteObservable
                .subscribe(visibilityAction(binding.contentBinding.titleWithIconIv))
                .addTo(disposables)

        // As in the music row, skip(1) ignores the bind-time state, so only a later change closes
        // the swipe.
        item.favoriteObservable.skip(1)
                .passIfTrue()
                .subscribe { binding.swipeContent.close() }
                .addTo(disposables)

        binding.itemFavVideoAddRemoveFav.clicks()
                .throttleClicks(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.swipeContent.close()
                    item.onFavoriteActionPerformed()
                }
                .addTo(disposables)
    }
}
