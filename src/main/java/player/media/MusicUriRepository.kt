package player.media

import android.net.Uri
import app.repository.MusicUrlRepository
import app.velvetec.StorageResolver
import com.meldetor.player.audio.model.AudioTrack
import rx.Observable
import rxresponse.Outcome as LoadResult

/**
 * Where the local player reads a track from: the downloaded file when there is one, else the
 * music's streaming URL from the server (cached by MusicUrlRepository).
 */
class MusicUriRepository(
    val musicUrlRepository: MusicUrlRepository,
    val storage: StorageResolver
) {

    /** Files and URLs are the music's: a playlist's track has the playlist song's own id. */
    fun getTrackUri(track: AudioTrack): Observable<LoadResult<Uri>> {
        val musicId = track.mediaItem.mediaId
        val downloaded = storage.getFileUri(musicId)
        if (downloaded != null) {
            return Observable.just(LoadResult.fromData(downloaded))
        }
        return musicUrlRepository.urlCache.get(musicId.toLong()).musicUrl
    }
}
