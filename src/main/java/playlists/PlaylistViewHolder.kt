package playlists

import app.binding.ThumbnailBinding
import app.binding.ViewImageBinding
import androidx.core.view.isVisible
import app.view.holder.BaseViewHolder
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.SimplePlaylist

class PlaylistViewHolder(binding: ThumbnailBinding) : BaseViewHolder<PlaylistAction>(binding) {

    override fun bind(item: PlaylistAction) {
        super.bind(item)
        val u = binding as ThumbnailBinding
        val playlist: SimplePlaylist = item.playlist
        u.titleText.setText(playlist.name)

        // The action button binding is created on first use and reused by later binds.
        val w = actionButtonLazy
        w.value.image.isVisible = item.actionVisible

        val m = item.offlineVisible.subscribe(RxView.visibility(u.iconImage))
        // Row and action button clicks are throttled on the main scheduler; row clicks feed
        // itemClicks, button clicks feed actionClicks.
        val m1 = RxView.clicks(u.root).throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe { item.itemClicks.onNext(item.playlist) }
        val m2 = RxView.clicks(w.value.image).throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe { item.actionClicks.onNext(item.playlist) }
        // All three subscriptions are kept in subscriptions instead of being dropped, so they stay
        // reachable for disposal.
        subscriptions.addAll(m, m1, m2)
    }

    private val actionButtonLazy = lazy {
        ViewImageBinding.bind(binding.root.findViewById(R.id.addToPlaylistImage))
    }
}
