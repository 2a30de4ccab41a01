package repository

import app.preferences.AppPreferences
import app.velvetec.DownloadSource
import app.velvetec.SongRepository
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import result.ResultStatus as DownloadResult
import zumba.com.syncplay.api.PlaylistsApiService

/**
 * The download sources of a playlist: the stream URL of each of its songs, asked for this device
 * (GET dcd/playlist/user/{id}/stream). A failed request comes back as a Failure, not as an error.
 */
class MusicUriDaos(
    val playlistsApi: PlaylistsApiService,
    val appPreferences: AppPreferences,
    val networkScheduler: rx.Scheduler
) : SongRepository {

    /** One song's stream URL, keyed by the song's music id as a string. */
    data class SongUrl(override val id: String, override val url: String) : DownloadSource

    override fun fetchSongs(playlistId: Long): Observable<DownloadResult<Throwable, List<DownloadSource>>> {
        val request = playlistsApi.getPlaylistUrls(playlistId, appPreferences.deviceId!!)
            .subscribeOn(networkScheduler)
        return RxJavaInterop.toV2Observable(request)
            .map<DownloadResult<Throwable, List<DownloadSource>>> { urls ->
                DownloadResult.Success(urls.map { SongUrl(it.id.toString(), it.url) })
            }
            .onErrorReturn { error -> DownloadResult.Failure(error) }
    }
}
