package app.callbacks2

import app.list.ListItem
import player.analytics.Analytics
import audioplayback.AudioSessionWrapper
import app.audio.playbackStatus
import app.audio.sessionTrack
import app.common.Filters
import app.controls.CallbackAdapterHolder
import app.music.download.MusicDownloadManager
import favorites.MusicFavoritesRepository
import app.playlist.CallbackHandler
import app.playlist.PlaylistViewModel
import app.playlist.SelectedFilterFunction
import app.playlist.SongClickHandler
import app.preferences.AppPreferences
import app.preferences.PlaylistAgeFunction
import app.session.PlaylistSyncHandler
import qualarel.com.zumbacommons.extensions.passIfTrue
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
  val songClicks = rx.subjects.PublishSubject.L<Any>()
  val playClicks = rx.subjects.PublishSubject.L<Any>()

  val musicPlayPauseClicked = rx.subjects.PublishSubject.L<Any>()
  val cancelClicks = rx.subjects.PublishSubject.L<Boolean>()
  val removeClicks = rx.subjects.PublishSubject.L<PlaylistSong>()
  val moreClick = rx.subjects.PublishSubject.L<PlaylistSong>()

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
    songAndPlaylist = moreClick.withLatestFrom(mainPresenter.playlist) { song, playlist -> Pair(song, playlist) }

    // replay(1).refCount() shares one upstream and hands the last value to late subscribers. The
    // upstream is released when the last subscriber leaves.
    isFavoriteSongs = appPreferences.playlistPreferences
        .map(PlaylistAgeFunction(playlistId))
        .C(networkScheduler)
        .observeOn(uiScheduler)
        .replay(1)
        .refCount()

    val playlist = mainPresenter.playlist
    shuffleEnabled = playlist
        .map(TabFunctionRouter(0))
        .replay(1)
        .refCount()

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

    val tracks = playlist
        .map(PlaylistMapper(0))
        .replay(1)
        .refCount()
    val playableFlags = tracks
        .map(InvertedInnerBooleansFunction(0))
        .replay(1)
        .refCount()
    canPlayPause = playableFlags
        .x(false)
        .o(Filters.DistinctFilter)

    // Items are built on the network scheduler and delivered on the UI scheduler.
    items = playlist
        .observeOn(networkScheduler)
        .map(PlaylistScreenFunction(this, 0))
        .observeOn(uiScheduler)

    selectedSongIds = mainPresenter.selectionState
        .map(SelectedFilterFunction(2))

    val songClickSubscription = songClicks.subscribe(SongClickHandler(this, 1))
    val playClickSubscription = playClicks.subscribe(CallbackAdapterHolder(this, 1))
    // Clicks are gated by playableFlags and then combined with the latest tracks and playlist into
    // a PlayerMedia. Kind 0 of the dispatcher sends that media as a Play command.
    val playPauseSubscription = musicPlayPauseClicked.passIfTrue(playableFlags)
        .withLatestFrom(tracks, playlist, CallbackAdapter(PlayerMediaCombiner(), 0))
        .subscribe(FunctionDispatcher(this, 0))
    val removeSubscription = removeClicks.withLatestFrom(tracks, playlist, PlaylistPairFunction())
        .subscribe(PlaylistSyncHandler(this, 1))
    val cancelSubscription = cancelClicks.subscribe(RxCallbackAdapter(this, 0))
    // Nothing passes until both a refresh event and a preference value have arrived.
    val refreshSubscription = Observable.combineLatest(mainPresenter.refreshEvents, isFavoriteSongs, PlaylistCombiner(0))
        .passIfTrue()
        .subscribe(CallbackHandler(this, 1))

    // Every subscription made here goes into disposables, which owns their lifetime.
    disposables.b(songClickSubscription, playClickSubscription, playPauseSubscription, removeSubscription,
        cancelSubscription, refreshSubscription)
  }
}
