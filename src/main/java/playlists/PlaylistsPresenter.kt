/*
 * Turns the repository's playlist results into the streams PlaylistsFragment renders: list rows,
 * loading state, load errors and a first-load offline flag. One shared, replayed subscription to
 * playlistDao.playlists feeds all of them. The subjects carry header and row clicks back out as
 * navigation events.
 */
package playlists

import android.content.res.Resources
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import app.list.ListItem
import app.network.status.NetworkStatusManager
import app.preferences.AppPreferences
import reactive.TaskScheduler
import app.repository.PlaylistRepository
import rx.Observable
import subjects.EventSubject
import javax.inject.Inject
import zumba.com.syncplay.api.model.SimplePlaylist

class PlaylistsPresenter @Inject constructor(playlistDao: PlaylistRepository,
                                             private val networkStatusManager: NetworkStatusManager,
                                             uiScheduler: TaskScheduler,
                                             val resources: Resources,
                                             val appPreferences: AppPreferences) {

    val createPlaylistSubject = EventSubject.create<Any>()
    private val playlistSelectedSubject = EventSubject.create<SimplePlaylist>()
    val selectedPlaylistSubject = EventSubject.create<SimplePlaylist>()

    /**
     * Maps a chosen playlist to its id and name, using an empty string for a null name.
     */
    val selectedPlaylistInfo = selectedPlaylistSubject.map {
        it.id to it.name.orEmpty()
    }

    val createPlaylistEvents: EventSubject<Any> = createPlaylistSubject
    val playlistSelectedEvents: EventSubject<SimplePlaylist> = playlistSelectedSubject

    val playlistItems: Observable<List<ListItem>>

    val firstLoadErrors: Observable<Boolean>

    val loadErrors: Observable<Throwable>

    val isLoading: Observable<Boolean>

    init {
        // replay(1).refCount() connects on the first subscriber, disconnects after the last
        // leaves, and hands the latest result to newcomers, so the three derived streams share one
        // repository subscription.
        val playlistsRefCount = playlistDao.playlists
            .replay(1)
            .refCount()

        playlistItems = playlistsRefCount
            .onlySuccess()
            .map { content ->
                // Row clicks are handed on to selectedPlaylistSubject, which opens the playlist. The
                // header row first: its button sends createPlaylistSubject (opens the create screen).
                val items: List<ListItem> = listOf(PlaylistsHeaderAdapterItem(content.size, createPlaylistSubject, true)) +
                        content.map { PlaylistAction(it, selectedPlaylistSubject) }
                items
            }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

        // take(1) limits this to the first result; if that is an error it emits true when offline
        // and false when connected, and a successful first load emits nothing.
        firstLoadErrors = playlistsRefCount
            .take(1)
            .onlyError()
            .map { !networkStatusManager.isConnected() }
            .observeOn(uiScheduler)

        loadErrors = playlistsRefCount
            .onlyError()
            .observeOn(uiScheduler)

        // Every delivered list or load error maps to false, ending the loading state.
        isLoading = playlistItems
            .mapToFalse()
            .mergeWith(loadErrors.map { false })
            .startWith(true)
            .observeOn(uiScheduler)
    }

}
