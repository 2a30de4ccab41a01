package playback2

import app.player.ui.TimeFormatter
import app.player.ui.filterNonEmpty
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.passIfFalse
import audioplayback.AudioSessionWrapper
import audio.observeTrackChangedSignal
import ui.adapteritems.CategoryTagAdapterItem
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlaylistContainerMeta
import favorites.MusicFavoritesRepository
import rx.Observable
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Video

internal class AudioPlayerViewModel(private val audioSession: AudioSessionWrapper,
                                    private val musicFavoritesDao: MusicFavoritesRepository) {
    private val subscriptions = Qc.b_2()
    val favOrUnfav: Pc.b_2<Any> = Pc.b_2.L()
    val playAssociatedVideoClick: Pc.b_2<Any> = Pc.b_2.L()
    val categorySelected: Pc.b_2<Category> = Pc.b_2.L()
    val pausedState: Observable<Boolean>
    val currentTrack: Observable<AudioTrack>
    val routineTitle: Observable<String>
    val selectedTrackSubject: Pc.b_2<Any>
    val playbackPosition: Observable<Long>
    val music: Observable<Music>
    val groups: Observable<List<CategoryTagAdapterItem>>
    val distinctMusic: Observable<Boolean>
    val selectedCategory: Pc.b_2<Category>
    val favoriteRoutine: Observable<Boolean>
    val musicCategories: Observable<Boolean>
    val routineNotes: Observable<String>
    val addToPlaylistSubject: Pc.b_2<Any> = Pc.b_2.L()
    val addToPlaylistRequests: Observable<Music>
    val sessionState: Observable<Float>
    val audioInfo = audioSession.player.audioInfo
    val repeatEnabled: Observable<Boolean>
    val playlistEnabled: Observable<Boolean>
    val loading: Observable<String>
    val combinedPlayback: Observable<String>
    val playAssociatedVideo: Observable<Video>

    init {
        // UI State
        pausedState = audioSession.sessionManager.isPlaying()
                .passIfFalse()

        // replay(1).refCount() hands late subscribers the latest track and keeps one upstream
        // subscription while anyone listens.
        currentTrack = audioSession.player.track
                .filterNonNull()
                .replay(1).refCount()

        // Containers that are not playlists are dropped, so the streams below see only playlists.
        val playlistMeta = audioSession.player.metadata
                .map { it.container }
                .filterNonNull()
                .filter { it is PlaylistContainerMeta }
                .map { it as PlaylistContainerMeta }
                .map { it.playlist }
                .replay(1).refCount()

        routineTitle = playlistMeta
                .map { it.title }
                .filter { it.isNotEmpty() }

        selectedTrackSubject = Pc.b_2.L()
        // Each selection emits the id of the current playlist.
        playbackPosition = selectedTrackSubject
                .mapToLatestFrom(playlistMeta)
                .map { it.id }

        // Music model
        music = currentTrack
                .map { it.music }
                .replay(1).refCount()

        // Every tag shares categorySelected, so a tap on any tag arrives on selectedCategory.
        groups = music
                .map { it.categories.map { category -> CategoryTagAdapterItem(category, categorySelected) } }
                .filterNonEmpty()
                .replay(1).refCount()

        // True when the track has no categories; repeated values are suppressed.
        distinctMusic = music.map { it.categories.isEmpty() }.distinctUntilChanged()

        // Same subject as categorySelected, not a copy.
        selectedCategory = categorySelected

        // Music ops
        favoriteRoutine = music
                .map { it.id }
                .switchMap { musicFavoritesDao.isFavorite(it) }

        // A null anywhere along the trigger action chain counts as no categories, giving false.
        musicCategories = music.map {
            val triggerAction = it.playlistTriggerAction
            val filter = triggerAction?.parameters?.filter
            val categories = filter?.categories ?: emptyList()
            categories.isNotEmpty()
        }

        val showRoutineNotesSubject: Pc.b_2<Any> = Pc.b_2.L()
        routineNotes = showRoutineNotesSubject
                .mapToLatestFrom(music)
                .map { it.notes }

        addToPlaylistRequests = addToPlaylistSubject.mapToLatestFrom(music)

        // Status
        sessionState = audioSession.player.progress
                .map { if (it.duration > 0) it.position.toFloat() / it.duration * 100 else 0f }
                .replay(1).refCount()
        repeatEnabled = audioSession.player.repeatEnabled
        playlistEnabled = audioSession.observeTrackChangedSignal()

        // Shared because both loading and combinedPlayback read it.
        val duration = audioSession.player.duration.replay(1).refCount()
        // Milliseconds are cut to whole seconds: 125400 becomes 125.
        loading = duration.map { TimeFormatter.formatDuration((it / 1000).toInt()) }

        // Re-emits when either changes: 25f with 120000 ms gives 30000 ms, shown as 30 s.
        combinedPlayback = Observable.combineLatest(sessionState, duration, ProgressTimeFormatter())

        // Associations
        playAssociatedVideo = playAssociatedVideoClick
                .mapToLatestFrom(music)
                .map { it.associatedVideo }

        // Each tap toggles the favorite for the current track's id.
        favOrUnfav
                .mapToLatestFrom(currentTrack)
                .map { it.id }
                .subscribe(musicFavoritesDao.favoriteToggles)
                .addTo(subscriptions)
    }
}
