/*
 * Builds a PlaylistViewModel from the bottom sheet fragment, repository and UI scheduler
 * providers, taking the playlist id from the fragment's arguments.
 */
package app.playlist3

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import app.repository.PlaylistRepository
import app.ui4.requiredArguments
import rx.Scheduler

class PlaylistViewModelFactory constructor(builder: PlaylistBottomSheet.Builder,
                                           @JvmField val fragmentProvider: InstanceFactory<PlaylistBottomSheet>,
                                           @JvmField val playlistsDaoProvider: Provider<PlaylistRepository>,
                                           @JvmField val uiSchedulerProvider: Provider<Scheduler>) : Factory<PlaylistViewModel> {

    override fun get(): PlaylistViewModel {
        val fragment = fragmentProvider.get()
        val playlistsDao = playlistsDaoProvider.get()
        val uiScheduler = uiSchedulerProvider.get()
        // The fragment's arguments must already be set when get() runs; getLong gives 0 if
        // "playlist_id" is missing.
        val arguments = fragment.requiredArguments
        return PlaylistViewModel(playlistsDao, arguments.getLong("playlist_id"), uiScheduler)
    }
}
