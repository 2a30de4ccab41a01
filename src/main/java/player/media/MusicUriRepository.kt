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

    fun getTrackUri(track: AudioTrack): Observable<LoadResult<Uri>> {
        val downloaded = storage.getFileUri(track.id)
        if (downloaded != null) {
            return Observable.just(LoadResult.fromData(downloaded))
        }
        return musicUrlRepository.urlCache.get(track.id.toLong()).musicUrl
    }
}
