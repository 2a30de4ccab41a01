package app.cache.callbacks

import androidx.appcompat.app.AppCompatActivity
import kotlin.Unit
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.databinding.FragmentEditPlaylistBinding

class PlaylistTitleUpdater(val fragment: EditPlaylistFragment, val binding: FragmentEditPlaylistBinding) : Function1<Playlist, Unit> {
    override fun invoke(playlist: Playlist) {
        // Throws if the fragment is detached or its activity is not an AppCompatActivity.
        val activity = fragment.activity as AppCompatActivity
        activity.setSupportActionBar(binding.editPlaylistToolbar)
        // The title is set only when the action bar is there.
        activity.supportActionBar?.setTitle(playlist.name)
    }
}
