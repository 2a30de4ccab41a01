package audioplayback

import com.meldetor.player.audio.model.AudioTrack
import app.player3.AudioPlayerController
import rx.Observable

// Emits the volume of the matching track, or a single 0 for any other track.
internal class TrackSelectionMapper(
    private val sessionFacade: AudioPlayerController,
    private val trackId: String
) : (AudioTrack?) -> Observable<Float?> {
    /**
     * trackId is non-null, so a null track never matches and yields a single 0.
     */
    override fun invoke(track: AudioTrack?): Observable<Float?> =
        if (track?.id == trackId) sessionFacade.player.volumeStream.map<Float?> { it }
        else Observable.just(0f)
}
