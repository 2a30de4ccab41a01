package app.audio

import app.player3.AudioPlayerController
import audioplayback.observeSelectedTrack
import com.meldetor.player.audio.model.AudioTrack
import rx.Observable

/** The session's current track while the session runs under [sessionKey], else null. */
fun AudioPlayerController.sessionTrack(sessionKey: String): Observable<AudioTrack?> = observeSelectedTrack(sessionKey)

/** Whether the session's player is playing. */
fun AudioPlayerController.playbackStatus(): Observable<Boolean> = observePlaying()
