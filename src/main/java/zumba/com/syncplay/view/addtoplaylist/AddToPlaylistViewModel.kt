package zumba.com.syncplay.view.addtoplaylist

import player.analytics.Analytics
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.switchMapSuccess
import app.adapters.DispatchSelector
import app.list.ListItem
import app.playlist.ui.SongMatchFunction
import mediaitems.MediaItem
import app.repository.PlaylistRepository
import playlists.ActionFunction
import playlists.PlaylistAction
import playlists.PlaylistsHeaderAdapterItem
import results.LoadResult
import rx.Observable
import scheduling.Scheduler
import subjects.Subject
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.api.model.Template

/**
 * Adds [mediaItem] to a playlist the user picks. The pick is matched against the playlist
 * template's elements (SongMatchFunction): one free matching element takes the item at once, an
 * element that already holds a song asks first (the replace dialog, [title] = element name, then
 * [saveRequests]), several matching elements open the playlist's edit screen.
 */
class AddToPlaylistViewModel(
    playlistsDao: PlaylistRepository,
    val mediaItem: MediaItem,
    uiScheduler: Scheduler,
    val analytics: Analytics
) {

    val createRequests = Subject.create<Any>()
    val simplePlaylistSubject = Subject.create<SimplePlaylist>()
    val playlistSelectSubject = Subject.create<Playlist>()

    private val simplePlaylists = playlistsDao.playlists.observeOn(uiScheduler).replay(1).refCount()
    private val templates = playlistsDao.templates.observeOn(uiScheduler).replay(1).refCount()

    val `templates$`: Observable<List<Template>> = templates.onlySuccess()

    // Resolves the chosen playlist into the action to take for the media item
    @Suppress("UNCHECKED_CAST")
    private val playlists: Observable<LoadResult<AddToPlaylistRequest>> = run {
        Observable.merge(
            simplePlaylistSubject
                .doOnNext { analytics.trackPlaylistSelected(it) }
                .switchMap { playlistsDao.getPlaylist(it.id).playlistObservable.take(1) },
            playlistSelectSubject.map { LoadResult(it) }
        ).switchMapSuccess { playlist ->
            // SongMatchFunction and ActionFunction kind 1 pick the template that fits the item from all of them.
            `templates$`.take(1).map { SongMatchFunction(this, playlist).invoke(it) as LoadResult<AddToPlaylistRequest> }
        }
            .observeOn(uiScheduler)
            .replay(1).refCount()
    }

    private val actions = playlists.onlySuccess()

    /** The element whose song the item would replace: the replace dialog asks about it. */
    val title: Observable<String> = run {
        actions
                .filter { it is AddToPlaylistRequest.PlaylistSongMatch }.map { it as AddToPlaylistRequest.PlaylistSongMatch }
                .map { replace -> replace.title }
    }

    val saveRequests: Subject<Any> = Subject.create()

    /** The song at the matched element is replaced by the item, once the user agrees. */
    private val playlistSave = saveRequests.mapToLatestFrom(actions)
        .filter { it is AddToPlaylistRequest.PlaylistSongMatch }.map { it as AddToPlaylistRequest.PlaylistSongMatch }
        .map { replace -> AddToPlaylistRequest.PlaylistElementMatch(replace.music, replace.playlist, replace.templateElement) }
        .withLatestFrom(`templates$`) { match, templates -> Pair(match, templates) }
        .switchMap { pair -> playlistsDao.updatePlaylist(ActionFunction(this, 1).invoke(pair) as Playlist) }
        .observeOn(uiScheduler)
        .replay(1).refCount()

    /** A free matching element takes the item at once. */
    private val playlistCreatedFlow = actions
        .filter { it is AddToPlaylistRequest.PlaylistElementMatch }.map { it as AddToPlaylistRequest.PlaylistElementMatch }
        .doOnNext { DispatchSelector(this, 2).invoke(mediaItem) }
        .withLatestFrom(`templates$`) { match, templates -> Pair(match, templates) }
        .switchMap { pair -> playlistsDao.updatePlaylist(ActionFunction(this, 1).invoke(pair) as Playlist) }
        .observeOn(uiScheduler)
        .replay(1)
        .refCount()

    /** Several elements fit: the playlist's edit screen lets the user pick one. */
    val showEditScreenActions: Observable<AddToPlaylistRequest.MediaTypeMatch> = actions
        .filter { it is AddToPlaylistRequest.MediaTypeMatch }
        .map { it as AddToPlaylistRequest.MediaTypeMatch }

    val openedPlaylist: Observable<Playlist> = run {
        Observable.merge(playlistCreatedFlow.onlySuccess(), playlistSave.onlySuccess())
    }

    val songs: Observable<List<ListItem>> = run {
        simplePlaylists.onlySuccess()
            .map { playlistList ->
                listOf<ListItem>(PlaylistsHeaderAdapterItem(playlistList.size, createRequests, true)) +
                    playlistList.map { PlaylistAction(it, simplePlaylistSubject) }
            }
            .replay(1).refCount()
    }

    val errors: Observable<Throwable> = Observable.merge(simplePlaylists.onlyError(),
            playlistCreatedFlow.onlyError(),
            playlistSave.onlyError(),
            playlists.onlyError(),
            templates.onlyError())

    val isLoading: Observable<Boolean> = Observable.merge(
        errors.mapToFalse(),
        actions.filter { it is AddToPlaylistRequest.PlaylistElementMatch }.mapToTrue(),
        saveRequests.mapToTrue(),
        openedPlaylist.mapToTrue(),
        songs.mapToFalse()
    ).startWith(true).distinctUntilChanged()
}

/** The replace dialog's title: the name of the element whose song would be replaced. */
private val AddToPlaylistRequest.PlaylistSongMatch.title: String
    get() = templateElement.name
