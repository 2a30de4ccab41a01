package zumba.com.syncplay.view.addtoplaylist

import player.analytics.Analytics
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.switchMapSuccess
import app.list.ListItem
import mediaitems.MediaItem
import app.repository.PlaylistRepository
import results.LoadResult
import rx.Observable
import scheduling.Scheduler
import subjects.BehaviorSubject
import subjects.Subject
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.api.model.Template

class AddToPlaylistViewModel(
    playlistsDao: PlaylistRepository,
    mediaItem: MediaItem,
    uiScheduler: Scheduler,
    private val analytics: Analytics
) {

    private val mediaItem = mediaItem

    val createRequests = Subject.create<Any>()
    val simplePlaylistSubject = BehaviorSubject.create<SimplePlaylist>(null, false)
    val playlistSelectSubject = Subject.create<Playlist>()

    private val simplePlaylists = playlistsDao.playlists.observeOn(uiScheduler).replay(1).refCount()
    private val templates = playlistsDao.templates.observeOn(uiScheduler).replay(1).refCount()

    // Resolves the chosen playlist into the action to take for the media item
    private val playlists: Observable<LoadResult<AddToPlaylistAction>> = run {
        Observable.merge(
            simplePlaylistSubject
                .doOnNext { analytics.trackPlaylistSelected(it) }
                .switchMap { playlistsDao.getPlaylist(it.id) },
            playlistSelectSubject.map { LoadResult(it) }
        ).switchMapSuccess { playlist ->
            Observable.just(LoadResult(AddToPlaylistAction.forPlaylist(playlist, mediaItem)))
        }
            .observeOn(uiScheduler)
            .replay(1).refCount()
    }

    private val actions = playlists.onlySuccess()

    val `templates$`: Observable<List<Template>> = templates.onlySuccess()


    val title: Observable<String> = run {
        actions
                .filter { it is AddToPlaylistAction.Replace }.map { it as AddToPlaylistAction.Replace }
                .map { replace -> replace.title }
    }

    val saveRequests: Subject<Any> = Subject.create()

    private val playlistSave = saveRequests.mapToLatestFrom(actions)
            .filter { it is AddToPlaylistAction.Replace }.map { it as AddToPlaylistAction.Replace }
            .switchMap { replace -> playlistsDao.replaceSong(replace.playlist, mediaItem) }
            .observeOn(uiScheduler)
            .replay(1).refCount()


    private val playlistCreatedFlow = actions
        .filter { it is AddToPlaylistAction.AddNewSong }.map { it as AddToPlaylistAction.AddNewSong }
        .withLatestFrom(`templates$`) { addNewSong, templateList -> Pair(addNewSong, templateList) }
        .map { (addNewSong, templateList) -> Triple(addNewSong.playlist, mediaItem, templateList) }
        .switchMap { (playlist, item, templateList) -> playlistsDao.addSong(playlist, item, templateList) }
        .observeOn(uiScheduler)
        .replay(1)
        .refCount()


    val showEditScreenActions: Observable<AddToPlaylistAction.ShowEditScreen> = actions
        .filter { it is AddToPlaylistAction.ShowEditScreen }
        .map { it as AddToPlaylistAction.ShowEditScreen }

    val openedPlaylist: Observable<Playlist> = run {
        Observable.merge(playlistCreatedFlow.onlySuccess(), playlistSave.onlySuccess())
    }

    val songs: Observable<List<ListItem>> = run {
        simplePlaylists.onlySuccess()
            .concatMap { playlistList -> Observable.just(playlistList.map { ListItem(it, mediaItem) }) }
            .replay(1).refCount()
    }

    val errors: Observable<Throwable> = Observable.merge(simplePlaylists.onlyError(),
            playlistCreatedFlow.onlyError(),
            playlistSave.onlyError(),
            playlists.onlyError(),
            templates.onlyError())

    val isLoading: Observable<Boolean> = Observable.merge(
        errors.mapToFalse(),
        actions.filter { it is AddToPlaylistAction.AddNewSong }.mapToTrue(),
        saveRequests.mapToTrue(),
        openedPlaylist.mapToTrue(),
        songs.mapToFalse()
    ).startWith(true).distinctUntilChanged()
}
