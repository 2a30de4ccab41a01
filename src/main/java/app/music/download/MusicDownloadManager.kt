/*
 * Turns playlist ids into song downloads through fetchProvider and reports their results and
 * progress. Init merges requested ids with updates of synced playlists and filters, throttles and
 * gates them on initialized. The surviving playlists go to playlistSubject, where downloadProgress
 * starts their songs one after another with SongDownloadStarter. Completed and failed Fetch events
 * merge into downloadResults, which the other download streams narrow to successes. Song changes
 * in a playlist are checked against getOtherPlaylists before removeSongsFromDisk gets them.
 */
package app.music.download

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import app.logging.Logger2
import app.download2.DownloadNotificationManager
import app.velvetec.ErrorCallback
import app.velvetec.MusicStorageSettings
import app.velvetec.PermissionChecker
import app.music.data.PlaylistMediaResolver
import app.velvetec.PlaylistRepository
import app.velvetec.SongCollection
import app.velvetec.SongRepository
import app.velvetec.StorageResolver
import app.music.fetch.FetchProvider
import app.dispatch.SwitchHandler
import app.download.DownloadEvent
import app.download.LoggingTransformer
import app.user.ResultHandler
import app.registry.DownloadRegistry
import app.rx.mapSuccessResult
import app.rx.toObservable
import result.ResultStatus
import arrow.core.Either
import com.tonyodev.fetch2.Download
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.observables.ConnectableObservable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import zumba.com.syncplay.api.model.Playlist

class MusicDownloadManager(
    val storagePaths: MusicStorageSettings,
    val songLocator: MusicFileCache,
    val songStore: DownloadNotificationManager,
    val fetchProvider: FetchProvider,
    val logger: Logger2,
    val context: Context,
    val playlistSource: PlaylistMediaResolver,
    val playlistRepository: PlaylistRepository,
    val preferences: SongRepository,
    val permissionChecker: PermissionChecker,
    val configProvider: ErrorCallback,
    ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val downloadStates: CachedLoader,
    downloadRegistry: DownloadRegistry
) : StorageResolver {
    /**
     * Ids pushed here by init's chains and by callers; one change can push the same id more than
     * once, and the 2-second throttle drops the repeats.
     */
    val playlistRequests: PublishSubject<Long> = PublishSubject.create()
    /**
     * share() gives the several init chains one upstream subscription instead of one each.
     */
    val playlistIds: Observable<Long> = playlistSource.observeDownloads().share()
    val playlistRemovals: Observable<Long> = playlistRepository.observeRemovedPlaylists().share()
    val playlistSongChanges: Observable<Pair<Long, String>> = playlistRepository.observePlaylistSongChanges().share()

    /**
     * Successes become Right, and Fetch errors become Left with a RequestFailedException carrying
     * the request, so SongDownloadStarter can match a failure by id. Logging runs on ioScheduler,
     * and subscribers get items on mainScheduler.
     */
    val downloadResults: Observable<Either<Throwable, Download>> = Observable.merge(
            // A finished file moves from its temp name to the song's (ResultHandler kind 1) before it counts as downloaded.
            fetchProvider.completedEvents.map<Either<Throwable, Download>> { event ->
                when (val moved = ResultHandler(this, 1).invoke(DownloadEvent.Added(event.download))) {
                    is ResultStatus.Failure<*, *> -> Either.Left(moved.value as Throwable)
                    else -> Either.Right(event.download)
                }
            },
            fetchProvider.errorEvents.map<Either<Throwable, Download>> { event ->
                Either.Left(FetchException.RequestFailedException(event.error, event.download.request))
            })
            .observeOn(ioScheduler)
            .compose(LoggingTransformer(logger) { status -> "status channel: $status" })
            .observeOn(mainScheduler)
            .share()

    val downloads: Observable<Download> = downloadResults.mapSuccessResult()
    /**
     * Each playlist pushed here gets its own run in downloadProgress, so pushing it twice runs it
     * twice, each with its own counter.
     */
    val playlistSubject: PublishSubject<SongCollection> = PublishSubject.create()
    /**
     * A playlist's sources download one at a time via concatMap. Each finished song emits
     * (playlist, progress).
     */
    val downloadProgress: ConnectableObservable<Pair<SongCollection, Float>> = playlistSubject.flatMap { playlist ->
        // Progress is the share of the songs not yet on disk that have finished: 1 once the last one is in.
        val remaining = playlist.downloadableSongs.count { !hasLocalCopy(it.musicId) }.coerceAtLeast(1)
        // Example: 5 downloadable songs, 2 already on disk, gives remaining 3, and the three
        // downloads emit 1/3, 2/3 and 1. Songs on disk emit nothing, so a fully downloaded
        // playlist emits no progress.
        var finished = 0
        // The songs' download sources come from the song repository; a failed lookup downloads nothing.
        preferences.fetchSongs(playlist.id)
                .concatMap { result ->
                    if (result is ResultStatus.Success) Observable.fromIterable(result.value) else Observable.empty()
                }
                .concatMap { source -> SongDownloadStarter(this, playlist).invoke(source) as Observable<Download> }
                .map { playlist to (++finished).toFloat() / remaining }
    }.publish()
    val playlistEvents: Observable<Long> = Observable.merge(playlistIds, playlistRemovals)
    /**
     * Music ids parsed from the tags of finished downloads; the tag must be set, as
     * SongDownloadStarter does, or !! throws.
     */
    val downloadStatuses: Observable<String> = downloads.map { download -> extractMusicId(download.tag!!) }
    val downloadIds: Observable<String> = downloads.map { download -> download.file }

    /**
     * Delegates to songLocator; hasLocalCopy and isDownloaded use getFileUri instead.
     */
    override fun hasFile(musicId: String): Boolean {
        return songLocator.hasFile(musicId)
    }

    /**
     * Whether the song's file is downloaded (hasLocalCopy; hasFile removes it).
     */
    fun isDownloaded(musicId: String): Boolean = hasLocalCopy(musicId)

    override fun getFileUri(musicId: String): Uri? {
        return songLocator.getFileUri(musicId)
    }

    /**
     * In the request chain below, an id must name an existing playlist. throttleFirst passes only
     * the first id in each 2-second window across all ids, so 5 then 6 within one second starts
     * only 5. Ids arriving while initialized is false are dropped, not held, and a playlist gone
     * by download time is skipped.
     */
    init {
        downloadRegistry.register(this)
        // Until connect() the published stream does not read playlistSubject, so it runs before
        // any chain can push a playlist.
        downloadProgress.connect()

        playlistSubject.subscribe { playlist ->
            logger.log("MusicDownloadManager", "Playlist queued for download: ${playlist.id}")
        }

        // Playlists whose downloads completed, together with synced and removed playlists
        downloadProgress
                .filter { (_, progress) -> progress >= 1f }
                .map { (playlist, _) -> playlist.id }
                .mergeWith(playlistEvents)
                .subscribe { playlistId -> logger.log("MusicDownloadManager", "Playlist $playlistId changed") }

        // Requested playlists and updates of synced playlists start a download
        listOf(
                playlistRequests,
                playlistRepository.observePlaylistUpdates()
                        .filter { playlistId -> playlistSource.getSyncedSongIds().contains(playlistId.toString()) }
        )
                .map { observable -> observable.subscribeOn(ioScheduler).observeOn(ioScheduler) }
                .let { observables -> Observable.merge(observables) }
                .filter { playlistId -> playlistRepository.getPlaylist(playlistId) != null }
                .throttleFirst(2L, TimeUnit.SECONDS, ioScheduler)
                .filter { initialized.get() }
                .doOnNext { playlistId -> logger.log("MusicDownloadManager", "Starting to download playlist $playlistId") }
                // A playlist that is gone by now is skipped instead of ending the chain.
                .concatMap { playlistId ->
                    Observable.fromCallable { playlistRepository.getPlaylist(playlistId)!! }
                            .onErrorResumeNext(Observable.empty<Playlist>())
                }
                .observeOn(mainScheduler)
                .subscribe { playlist -> playlistSubject.onNext(playlist as SongCollection) }

        downloads.subscribe { download ->
            logger.log("MusicDownloadManager", "Download ${download.id} status: ${download.status}")
        }

        // flatMap keeps one update listener per emitted id. If id 7 is emitted twice, each update
        // of 7 is pushed twice, and the throttle drops the second.
        playlistIds
            .flatMap { playlistId -> playlistRepository.observePlaylistUpdates().filter { PlaylistIdFilter(playlistId).invoke(it) } }
            .observeOn(mainScheduler)
            .subscribe { playlistId -> playlistRequests.onNext(playlistId) }

        // Any download or removal event re-requests every synced id, and each id must parse as
        // Long. An event with synced {"3","5"} pushes 3 and 5.
        playlistEvents
                .flatMap { Observable.fromIterable(playlistSource.getSyncedSongIds()) }
                .map { playlistId -> playlistId.toLong() }
                .subscribe { playlistId -> playlistRequests.onNext(playlistId) }

        // Songs removed from a playlist are removed from disk when no other synced playlist lists them
        playlistSongChanges
                .flatMap { (playlistId, musicId) ->
                    val playlist = playlistRepository.getPlaylist(playlistId)
                    // The handler yields a pair whose second set holds the music id only when no
                    // other synced playlist lists it; ResultMapper kind 0 keeps only non-empty
                    // sets.
                    if (playlist == null) Observable.empty<Any>()
                    else Observable.just(PlaylistSongHandler(emptyList<String>(), this, musicId, 0).invoke(playlist))
                }
                .filter { result -> ResultMapper(0).invoke(result) as Boolean }
                .subscribe { result -> removeSongsFromDisk((result as Pair<*, Set<String>>).second) }

        // A playlist switched offline off takes its songs off the disk, but those another offline playlist holds (SwitchHandler kind 2).
        playlistIds
            .concatMap { playlistId -> playlistRepository.getPlaylist(playlistId)?.let { Observable.just(it) } ?: Observable.empty() }
            .subscribe { playlist -> removeSongsFromDisk((SwitchHandler({ it: Any? -> getOtherPlaylists(it as SongCollection) }, 2).invoke(playlist) as List<String>).toSet()) }

        fetchProvider.addedEvents
            .subscribe { existing ->
                logger.log("MusicDownloadManager", "Existing downloads: $existing")
            }

        // A failed download shows the error handler's message for it.
        downloadResults
                .subscribe { result -> if (result is Either.Left) configProvider.onError(result.value) }

        downloadResults
                .concatMap { result -> result.toObservable() }
                .subscribe { download -> logger.log("MusicDownloadManager", "Download finished: ${download.id}") }
    }

    /**
     * Ids are compared as strings, and ids with no stored playlist are dropped. Synced {"3","5"}
     * for playlist 3 gives [playlist 5].
     */
    fun getOtherPlaylists(playlist: SongCollection): ArrayList<Playlist> = playlistSource.getSyncedSongIds()
            .filter { playlistId -> playlistId != playlist.id.toString() }
            .mapNotNullTo(ArrayList()) { id -> playlistRepository.getPlaylist(id.toLong()) }

    fun hasLocalCopy(musicId: String) = getFileUri(musicId) != null

    /**
     * Calls hasFile on each id and logs how many returned true; an empty set or no hits logs
     * nothing.
     */
    fun removeSongsFromDisk(songIds: Set<String>) {
        val songsRemoved = songIds.count(::hasFile)
        if (songsRemoved > 0) {
            logger.log("MusicDownloadManager", "removed $songsRemoved songs from disk")
        }
    }

    /**
     * extractMusicId skips 8 characters past the separator: "42_ID_SEP_abc" finds it at 2 and
     * returns "abc".
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        @Volatile
        var instance: MusicDownloadManager? = null

        /**
         * Checked in the request chain; while it is false, requested playlists start no download.
         */
        @JvmField
        val initialized = AtomicBoolean(false)

        // Download tags have the form "<playlistId>_ID_SEP_<musicId>"
        @JvmStatic
        fun extractMusicId(tag: String): String = tag.substring(tag.indexOf("_ID_SEP_") + 8, tag.length)
    }
}
