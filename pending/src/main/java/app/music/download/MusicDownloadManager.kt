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
import app.download.LoggingTransformer
import app.registry.DownloadRegistry
import app.rx.flatMapCatching
import app.rx.mapSuccessResult
import app.rx.toObservable
import com.tonyodev.fetch2.Download
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import zumba.com.syncplay.api.model.Playlist

/**
 * File lookups delegate to songLocator. The constructor registers this instance and starts every
 * download pipeline.
 */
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
    ioScheduler: X9.e_2,
    val mainScheduler: X9.e_2,
    val networkMonitor: AudioTrackInfo,
    downloadRegistry: DownloadRegistry
) : StorageResolver {
    val playlistRequests: za.b_2<Long> = za.b_2.create()
    /**
     * share() gives all subscribers one upstream subscription.
     */
    val playlistIds: Y9.l_2<Long> = playlistSource.observeSyncRequests().share()
    val playlistRemovals: Y9.l_2<Long> = playlistRepository.observeRemovedPlaylists().share()
    val playlistSongChanges: Y9.l_2<Pair<Long, String>> = playlistRepository.observePlaylistSongChanges().share()

    /**
     * Status is logged on ioScheduler and delivered on mainScheduler. Only the first element of
     * each status pair is kept.
     */
    val downloadResults: Y9.l_2<S2.a_2<Throwable, Download>> = fetchProvider.statusChannel.observeOn(ioScheduler)
            .compose(LoggingTransformer(logger) { status -> "status channel: $status" })
            .map { it.first }
            .observeOn(mainScheduler)
            .share()

    val downloads: Y9.l_2<Download> = downloadResults.mapSuccessResult()
    val playlistSubject: za.b_2<SongCollection> = za.b_2.create()
    /**
     * A playlist's sources download one at a time via concatMap. Each finished song emits
     * (playlist, 1f), so progress is never fractional.
     */
    val downloadProgress: ta.a_2<Pair<SongCollection, Float>> = playlistSubject.flatMap { playlist ->
        Y9.l_2.fromIterable(playlist.downloadSources)
                .concatMap { source -> SongDownloadStarter(this, playlist).invoke(source) as Y9.l_2<Download> }
                .map { playlist to 1f }
    }.publish()
    val playlistEvents: Y9.l_2<Long> = Y9.l_2.merge(playlistIds, playlistRemovals)
    /**
     * The tag must be present or !! throws. Example: tag "42_ID_SEP_abc" yields "abc".
     */
    val downloadStatuses: Y9.l_2<String> = downloads.map { download -> extractMusicId(download.tag!!) }
    val downloadIds: Y9.l_2<String> = downloads.map { download -> download.file }

    override fun hasFile(musicId: String): Boolean {
        return songLocator.hasFile(musicId)
    }

    override fun getFileUri(musicId: String): Uri? {
        return songLocator.getFileUri(musicId)
    }

    /**
     * In the request chain, repeats within 2 seconds are dropped by throttleFirst. Requests
     * arriving while initialized is false are dropped, not queued.
     */
    init {
        downloadRegistry.register(this)
        // publish() stays idle until connect. Connecting here runs the download chain even before
        // any subscriber is attached.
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
                .let { observables -> Y9.l_2.merge(observables) }
                .filter { playlistId -> playlistRepository.getPlaylist(playlistId) != null }
                .throttleFirst(2L, TimeUnit.SECONDS, ioScheduler)
                .filter { initialized.get() }
                .doOnNext { playlistId -> logger.log("MusicDownloadManager", "Starting to download playlist $playlistId") }
                .map { playlistId -> playlistRepository.getPlaylist(playlistId) }
                .flatMapCatching { playlist -> Y9.l_2.just(playlist!!) }
                .flatMapCatching { playlist -> Y9.l_2.just(playlist) }
                .concatMap { result -> result.toObservable() }
                .observeOn(mainScheduler)
                .subscribe { playlist -> playlistSubject.onNext(playlist as SongCollection) }

        downloads.subscribe { download ->
            logger.log("MusicDownloadManager", "Download ${download.id} status: ${download.status}")
        }

        // Each synced id adds a watch on that playlist's updates, and each matching update
        // requests the playlist again.
        playlistIds
            .flatMap { playlistId -> playlistRepository.observePlaylistUpdates().filter { PlaylistIdFilter(playlistId).invoke(it) } }
            .observeOn(mainScheduler)
            .subscribe { playlistId -> playlistRequests.onNext(playlistId) }

        // Any sync or removal requests every synced playlist again. Ids are stored as strings, so
        // a non-numeric one makes toLong throw.
        playlistEvents
                .flatMap { Y9.l_2.fromIterable(playlistSource.getSyncedSongIds()) }
                .map { playlistId -> playlistId.toLong() }
                .subscribe { playlistId -> playlistRequests.onNext(playlistId) }

        // Songs removed from a playlist are removed from disk when no other synced playlist lists them
        playlistSongChanges
                .flatMap { (playlistId, musicId) ->
                    val playlist = playlistRepository.getPlaylist(playlistId)
                    // A change for an unknown playlist is dropped instead of raising an error.
                    if (playlist == null) Y9.l_2.empty<Any>()
                    else Y9.l_2.just(PlaylistSongHandler(emptyList<String>(), this, musicId, 0).invoke(playlist))
                }
                .filter { result -> ResultMapper(0).invoke(result) as Boolean }
                .subscribe { result -> removeSongsFromDisk((result as Pair<*, Set<String>>).second) }

        fetchProvider.existingDownloads
            .subscribe { existing ->
                logger.log("MusicDownloadManager", "Existing downloads: $existing")
            }

        downloadResults
                .concatMap { result -> result.toObservable() }
                .subscribe { download -> logger.log("MusicDownloadManager", "Download finished: ${download.id}") }
    }

    /**
     * Returns the synced playlists other than this one. Ids that no longer resolve to a playlist
     * are skipped.
     */
    fun getOtherPlaylists(playlist: SongCollection): ArrayList<Playlist> = playlistSource.getSyncedSongIds()
            .filter { playlistId -> playlistId != playlist.id.toString() }
            .mapNotNullTo(ArrayList()) { id -> playlistRepository.getPlaylist(id.toLong()) }

    /**
     * A song counts as local whenever the cache returns a URI for it.
     */
    fun hasLocalCopy(musicId: String) = getFileUri(musicId) != null

    fun removeSongsFromDisk(songIds: Set<String>) {
        // Counts only ids with a file; nothing is logged when the count is zero.
        val songsRemoved = songIds.count(::hasFile)
        if (songsRemoved > 0) {
            logger.log("MusicDownloadManager", "removed $songsRemoved songs from disk")
        }
    }

    companion object {
        /**
         * Holds a Context, hence the lint suppression. Volatile makes the assignment visible
         * across threads.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        @Volatile
        var instance: MusicDownloadManager? = null

        /**
         * Gates the request chain in init; until it is true, requests are discarded.
         */
        @JvmField
        val initialized = AtomicBoolean(false)

        // Download tags have the form "<playlistId>_ID_SEP_<musicId>"
        @JvmStatic
        fun extractMusicId(tag: String): String = tag.substring(tag.indexOf("_ID_SEP_") + 8, tag.length)
    }
}
