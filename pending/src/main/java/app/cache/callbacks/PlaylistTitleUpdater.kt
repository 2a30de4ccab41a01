package app.cache.callbacks

import app.binding.CoordinatorTabBinding
import i.e_2
import kotlin.Unit
import zumba.com.syncplay.api.model.Playlist

class PlaylistTitleUpdater(val fragment: EditPlaylistFragment, val binding: CoordinatorTabBinding) : Function1<Playlist, Unit> {
    override fun invoke(playlist: Playlist) {
        // Throws if the fragment is detached or its activity is not an e_2.
        val activity = fragment.activity as e_2
        activity.F(binding.toolbar)
        // The title is set only when E() returns non-null.
        activity.E()?.o(playlist.name)
    }
}
