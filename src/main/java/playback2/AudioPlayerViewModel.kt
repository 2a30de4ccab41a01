/*
 * Builds the audio player screen's state as Rx streams from an AudioSessionWrapper and a favorites
 * repository. Track, metadata, progress and duration streams use replay(1).refCount(), so several
 * views share one upstream subscription and a late subscriber gets the latest value. Clicks come
 * in through PublishSubjects and are mapped, via mapToLatestFrom, onto the current music, playlist
 * or track. Only the favorite toggle is subscribed inside init; the other streams wait for the
 * view to subscribe.
 */
package playback2

import app.player.ui.TimeFormatter
import app.player.ui.filterNonEmpty
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.passIfFalse
import audioplayback.AudioSessionWrapper
import audio.observeTrackChangedSignal
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import ui.adapteritems.CategoryTagAdapterItem
import zumba.com.syncplay.api.model.extensions.associatedVideo
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlaylistContainerMeta
import favorites.MusicFavoritesRepository
import rx.Observable
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Video

internal class AudioPlayerViewModel(private val audioSession: AudioSessionWrapper,
                                    private val musicFavoritesDao: MusicFavoritesRepository) {
    private val subscriptions = CompositeSubscription()
    val favOrUnfav: PublishSubject<Any> = PublishSubject.create()
    /** The favorite button's clicks ([favOrUnfav]). */
    val clickSubject: PublishSubject<Any> get() = favOrUnfav
    val playAssociatedVideoClick: PublishSubject<Any> = PublishSubject.create()
    val categorySelected: PublishSubject<Category> = PublishSubject.create()
    val pausedState: Observable<Boolean>
    val currentTrack: Observable<AudioTrack>
    val routineTitle: Observable<String>
    val selectedTrackSubject: PublishSubject<Any>
    val playbackPosition: Observable<Long>
    val music: Observable<Music>
    val groups: Observable<List<CategoryTagAdapterItem>>
    val distinctMusic: Observable<Boolean>
    val selectedCategory: PublishSubject<Category>
    val favoriteRoutine: Observable<Boolean>
    val musicCategories: Observable<Boolean>
    val routineNotes: Observable<String>
    val addToPlaylistSubject: PublishSubject<Any> = PublishSubject.create()
    val showRoutineNotesSubject: PublishSubject<Any> = PublishSubject.create()
    /** The routine-notes clicks ([showRoutineNotesSubject]), as the player screen feeds them. */
    val subject: PublishSubject<Any> get() = showRoutineNotesSubject
    val addToPlaylistRequests: Observable<Music>
    val sessionState: Observable<Float>
        val repeatEnabled: Observable<Boolean>
    val playlistEnabled: Observable<Boolean>
    val loading: Observable<String>
    val combinedPlayback: Observable<String>
    val playAssociatedVideo: Observable<Video>

    init {
        // UI State
        pausedState = audioSession.sessionManager.isPlaying()
                .passIfFalse()

        // Null tracks are dropped, and the shared replay gives music, the favorite flag and the
        // favorite toggle the same latest track.
        currentTrack = audioSession.player.track
                .filterNonNull()
                .replay(1).refCount()

        // Keeps only playlist containers from the metadata, so the title and position streams emit
        // nothing for any other container type.
        val playlistMeta = audioSession.player.metadata
                .map { it.container }
                .filterNonNull()
                .filter { it is PlaylistContainerMeta }
                .map { it as PlaylistContainerMeta }
                .replay(1).refCount()

        routineTitle = playlistMeta
                .map { it.title }
                .filterNonNull()
                .filter { it.isNotEmpty() }

        selectedTrackSubject = PublishSubject.create()
        // Each emission on selectedTrackSubject becomes the id of the playlist metadata given by
        // mapToLatestFrom, converted to Long.
        playbackPosition = selectedTrackSubject
                .mapToLatestFrom(playlistMeta)
                .map { it.id.toLong() }

        // Music model
        music = currentTrack
                .map { it.music }
                .replay(1).refCount()

        // Each category becomes an adapter item holding the categorySelected subject, which
        // selectedCategory exposes, and the replay hands the last list to late subscribers.
        groups = music
                .map { it.categories.map { category -> CategoryTagAdapterItem(category, categorySelected) } }
                .filterNonEmpty()
                .replay(1).refCount()

        // True when the music has no categories; distinctUntilChanged emits only when that flips,
        // while its inverse, musicCategories, emits on every track.
        distinctMusic = music.map { it.categories.isEmpty() }.distinctUntilChanged()

        selectedCategory = categorySelected

        // Music ops
        favoriteRoutine = music
                .map { it.id }
                .switchMap { musicFavoritesDao.isFavorite(it) }

        musicCategories = music.map { it.categories.isNotEmpty() }

        routineNotes = showRoutineNotesSubject
                .mapToLatestFrom(music)
                .map { it.notes }

        addToPlaylistRequests = addToPlaylistSubject.mapToLatestFrom(music)

        // Status
        sessionState = audioSession.player.progress
                .map { it * 100 }
                .replay(1).refCount()
        repeatEnabled = audioSession.player.repeatEnabled
        playlistEnabled = audioSession.observeTrackChangedSignal()

        // Shared so loading and combinedPlayback reuse one duration subscription; loading divides
        // by 1000 first, e.g. 180000 becomes 180.
        val duration = audioSession.player.duration.replay(1).refCount()
        loading = duration.map { TimeFormatter.formatDuration((it / 1000).toInt()) }

        // Re-formats elapsed time whenever progress or duration changes, once both have emitted.
        combinedPlayback = Observable.combineLatest(sessionState, duration, ProgressTimeFormatter())

        // Associations
        playAssociatedVideo = playAssociatedVideoClick
                .mapToLatestFrom(music)
                .map { it.associatedVideo }
                .filterNonNull()

        // Each favorite click sends the current track's id into the repository's favoriteToggles.
        favOrUnfav
                .mapToLatestFrom(currentTrack)
                .map { it.id }
                .subscribe(musicFavoritesDao.favoriteToggles)
                .addTo(subscriptions)
    }
}
