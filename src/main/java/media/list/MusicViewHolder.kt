/*
 * Binds one music row of a swipeable list and wires its buttons and live state to the row's item.
 * bind fills the text, badges and prefix chip, then subscribes to clicks, favorite state, song
 * progress and the session's current track, adding each subscription to the base class's
 * subscriptions. The current track goes through CurrentTrackMatcher to a Boolean, which
 * PrefixColorUpdater turns into the title color.
 */
package media.list

import adapter.BaseViewHolder
import ui.adapteritems.BaseMusicAdapterItem
import android.graphics.drawable.GradientDrawable
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.passIfTrue
import app.binding.SwipeItemBinding
import app.binding.ViewImageBinding
import app.player.ui.TimeFormatter
import rx.android.schedulers.AndroidSchedulers
import viewext.hide
import viewext.setVisible
import viewext.clicks
import viewext.throttleClicks
import viewext.visibilityAction
import zumba.com.syncplay.R

@Suppress("MemberVisibilityCanPrivate")
open class MusicViewHolder<T : BaseMusicAdapterItem>(
        binding: SwipeItemBinding,
        val rightSwipeEnabled: Boolean
) : BaseViewHolder<T>(binding) {
    val musicBinding = binding
    private val disposables get() = subscriptions

    /**
     * Binds the action button views from the row root on first use, then reuses them on later
     * binds.
     */
    val actionButtonHolder = lazy { ViewImageBinding.bind(binding.root) }

    override fun bind(item: T) {
        super.bind(item)


        val music = item.music
        // the row's own binding type (the base class holds it as a plain ViewBinding)
        val binding = musicBinding

        val resource = if (item.isSelectMode) {
            binding.itemMusicPrefixTv.hide()
            R.drawable.music_token
        } else {
            // Needs at least one category; an empty list throws here.
            val prefix = music.categories[0].prefix
            // The hex is stored without '#', e.g. "FF8800" becomes "#FF8800"; a missing prefix or
            // color gives 0, which is fully transparent.
            val colorInt = prefix?.color?.hex?.let { android.graphics.Color.parseColor("#$it") } ?: 0

            // The prefix view's background must be a GradientDrawable, or the cast throws.
            binding.itemMusicPrefixTv.apply {
                text = prefix?.label
                (background as GradientDrawable).setColor(colorInt)
            }
            R.drawable.info
        }
        actionButtonHolder.value.actionButton.setImageDrawable(itemView.resources.getDrawable(resource, itemView.context.theme))

        binding.actionsBinding.apply {
            setVisible(2, titleWithIconExclusiveIv, music.isZumbaExclusive)
            setVisible(2, titleWithIconPreReleaseIv, music.isPreRelease)
            text.text = music.name
        }
        binding.timeText.text = music.subtitle
        binding.subtitleText.text = TimeFormatter.formatDuration(music.duration)

        binding.swipeContent.setRightSwipeEnabled(rightSwipeEnabled)

        actionButtonHolder.value.actionButton.clicks()
                .throttleClicks(AndroidSchedulers.mainThread())
                .subscribe { item.onInfoActionPerformed() }
                .addTo(disposables)

        binding.itemMusicClickable.clicks()
                .throttleClicks(AndroidSchedulers.mainThread())
                .subscribe { item.onEditPlaylistActionPerformed() }
                .addTo(disposables)

        // skip(1) ignores the state present at bind time, so only a later emission that passes
        // passIfTrue closes the swipe.
        item.favoriteObservable.skip(1)
                .passIfTrue()
                .subscribe { binding.swipeContent.close() }
                .addTo(disposables)

        item.favoriteObservable
                .subscribe(visibilityAction(binding.actionsBinding.titleWithIconIv))
                .addTo(disposables)

        // Progress is a fraction scaled to percent and truncated: 0.427 becomes 42, and null
        // becomes 0.
        item.songProgress
                .subscribe { progress -> binding.loadingBar.progress = ((progress ?: 0f) * 100).toInt() }
                .addTo(disposables)

        item.sessionTrackObservable
                .map(CurrentTrackMatcher(this, item))
                .subscribe(PrefixColorUpdater(binding, this))
                .addTo(disposables)

        binding.itemMusicAddRemoveFav.clicks()
                .throttleClicks(AndroidSchedulers.mainThread())
                .subscribe {
                    // Closes the swipe menu before the favorite action runs.
                    binding.swipeContent.close()
                    item.onFavoriteActionPerformed()
                }
                .addTo(disposables)
    }

    /**
     * CurrentTrackMatcher compares the current track's id with this value, so an override changes
     * which track highlights the row.
     */
    open fun getMusicId(item: T): String {
        val music = item.music
        return music.id
    }
}
