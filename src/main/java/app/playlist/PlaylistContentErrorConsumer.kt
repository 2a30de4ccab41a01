package app.playlist

import android.view.View
import rx.functions.Action1
import sync.cache.Data
import zumba.com.syncplay.databinding.FragmentPlaylistDetailsBinding

/**
 * Shows the playlist screen's empty note when a freshly requested playlist has no songs
 * (TabFunctionRouter kind 2's test); a cached copy never counts as empty.
 */
class PlaylistContentErrorConsumer(private val binding: FragmentPlaylistDetailsBinding) : Action1<Data<*>> {
    override fun call(data: Data<*>) {
        val isEmpty = TabFunctionRouter(2).invoke(data) as Boolean
        binding.playlistEmptyText.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
