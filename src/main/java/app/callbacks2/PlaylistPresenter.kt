package app.callbacks2

import app.list.ListItem
import player.analytics.Analytics
import audioplayback.AudioSessionWrapper
import app.audio.playbackStatus
import app.audio.sessionTrack
import app.controls.CallbackAdapterHolder
import app.music.download.MusicDownloadManager
import app.player.PlayerUiActions
import favorites.MusicFavoritesRepository
import app.playlist.CallbackHandler
import app.playlist.PlaylistViewModel
import app.playlist.SelectedFilterFunction
import app.preferences.AppPreferences
import app.preferences.PlaylistAgeFunction
import app.session.PlaylistSyncHandler
import qualarel.com.zumbacommons.extensions.passIfTrue
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong

class PlaylistPresenter constructor(
    val audioSession: AudioSessionWrapper,
    uiScheduler: rx.Scheduler,
    val networkScheduler: rx.Scheduler,
    val playlistId: Long,
    val mainPresenter: PlaylistViewModel,
    val appPreferences: AppPreferences,
    val analytics: Analytics,
    val musicDownloadManager: MusicDownloadManager,
    val favoritesDao: MusicFavoritesRepository
) {
  /**
   * The key under which this playlist's audio is sent and looked up; for example, id 42 gives
   * "playlist_42".
   */
  val playlistPrefix = "playlist_$playlistId"
  val disposables = rx.subscriptions.CompositeSubscription()
  val songClicks = rx.subjects.PublishSubject.create<Any>()
  val playClicks = rx.subjects.PublishSubject.create<Any>()

  val musicPlayPauseClicked = rx.subjects.PublishSubject.create<Any>()
  val cancelClicks = rx.subjects.PublishSubject.create<Boolean>()
  val removeClicks = rx.subjects.PublishSubject.create<PlaylistSong>()
  val moreClick = rx.subjects.PublishSubject.create<PlaylistSong>()

  val songAndPlaylist: Observable<Pair<PlaylistSong, Playlist>>

  val isFavoriteSongs: Observable<Boolean>

  val shuffleEnabled: Observable<Int>

  val sessionTracks: Observable<Boolean>

  val playbackState: Observable<Boolean>

  val canPlayPause: Observable<Boolean>

  val items: Observable<List<ListItem>>

  val selectedSongIds: Observable<Boolean>

  init {
    // withLatestFrom drops more-clicks that arrive before the playlist has emitted once.
    songAndPlaylist = moreClick.withLatestFrom(mainPresenter.playlistResult) { song, playlist -> Pair(song, playlist) }

    // replay(1).refCount() shares one upstream and hands the last value to late subscribers. The
    // upstream is released when the last subscriber leaves.
    // True while this playlist is kept offline (its id is among the offline playlists).
    isFavoriteSongs = appPreferences.playlistPreferences
        .map(PlaylistAgeFunction(playlistId))
        .subscribeOn(networkScheduler)
        .observeOn(uiScheduler)
        .replay(1)
        .refCount()

    val playlist = mainPresenter.playlistResult
    // The playlist's trimmed duration, shown on the offline row.
    shuffleEnabled = playlist
        .map(TabFunctionRouter(0))
        .replay(1)
        .refCount()

    // True while the session plays one of this playlist's tracks.
    sessionTracks = audioSession.sessionTrack(playlistPrefix)
        .map(PlaylistToMapFunction(0))
        .replay(1)
        .refCount()

    // combineLatest emits nothing until both the session track and the playback status have
    // emitted.
    playbackState = Observable.combineLatest(
        sessionTracks,
        audioSession.playbackStatus(),
        PositionFunction())

    // Each song becomes the player's track (MusicMapper: the song id, its music, its trim).
    val tracks = playlist
        .map(PlaylistMapper(0))
        .replay(1)
        .refCount()
    val playableFlags = tracks
        // True when any track can be played.
        .map(InvertedInnerBooleansFunction(0))
        .replay(1)
        .refCount()
    canPlayPause = playableFlags
        .startWith(false)
        .distinctUntilChanged()

    // Items are built on the network scheduler and delivered on the UI scheduler.
    items = playlist
        .observeOn(networkScheduler)
        .map { @Suppress("UNCHECKED_CAST") (PlaylistScreenFunction(this, 0).invoke(it) as List<ListItem>) }
        .observeOn(uiScheduler)

    // True when the loaded playlist has no songs: the empty state shows.
    selectedSongIds = mainPresenter.selectionState
        .map(SelectedFilterFunction(2))

    val songClickSubscription = songClicks.withLatestFrom(tracks, playlist, CallbackAdapter(PlayerMediaCombiner(), 0)::call)
        .subscribe { FunctionDispatcher(this, 0).invoke(it) }
    val playClickSubscription = playClicks.subscribe(CallbackAdapterHolder(this, 1))
    // Clicks are gated by playableFlags and then combined with the latest tracks and playlist into
    // a PlayerMedia. Kind 0 of the dispatcher sends that media as a Play command.
    val playPauseSubscription = musicPlayPauseClicked.passIfTrue(playableFlags)
        .withLatestFrom(tracks, playlist, CallbackAdapter(PlayerMediaCombiner(), 0)::call)
        .subscribe { FunctionDispatcher(this, 0).invoke(it) }
    // The clicked song, the tracks and the playlist make the media to play (kind 1 of the sync
    // handler sends it as this playlist's Play command).
    val removeSubscription = removeClicks.withLatestFrom(tracks, playlist, PlaylistPairFunction())
        .subscribe(PlaylistSyncHandler(this, 1))
    // Switching the playlist offline (it was not) starts its download in the download service (PlayerUiActions kind 2).
    val downloadSubscription = cancelClicks.filter { it && !appPreferences.offlinePlaylists.contains(playlistId.toString()) }
        .withLatestFrom(playlist) { _, loaded -> loaded }
        .subscribe { PlayerUiActions(musicDownloadManager, 2).invoke(it) }
    // Its finished download is checked for the ready-for-class dialog (PlaylistViewModel.readyForClass).
    val downloadedSubscription = RxJavaInterop.toV1Observable(musicDownloadManager.downloadProgress, BackpressureStrategy.LATEST)
        .filter { (downloaded, progress) -> downloaded.id == playlistId && progress >= 1f }
        .subscribe { appPreferences.setPlaylistToCheck(appPreferences.getPlaylistToCheck() + playlistId.toString()) }
    // The offline switch keeps this playlist offline or not.
    val cancelSubscription = cancelClicks.subscribe(RxCallbackAdapter(this, 0))
    // Nothing passes until both a refresh event and a preference value have arrived.
    val refreshSubscription = Observable.combineLatest(mainPresenter.refreshEvents, isFavoriteSongs, PlaylistCombiner(0))
        .passIfTrue()
        .subscribe(CallbackHandler(this, 1))

    // Every subscription made here goes into disposables, which owns their lifetime.
    disposables.addAll(downloadSubscription, downloadedSubscription)
    disposables.addAll(songClickSubscription, playClickSubscription, playPauseSubscription, removeSubscription,
        cancelSubscription, refreshSubscription)
  }
}
