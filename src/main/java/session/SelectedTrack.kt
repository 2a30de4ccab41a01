package session

import app.player3.AudioPlayerController
import com.meldetor.player.audio.model.AudioTrack
import rx.Observable
import audioplayback.observeSelectedTrack as selectedTrackOf

/** The session's current track while ssId is the active session, else null (audioplayback's, under the name TrimViewModel imports). */
fun AudioPlayerController.observeSelectedTrack(ssId: String): Observable<AudioTrack?> = selectedTrackOf(ssId)
