package audio

import audioplayback.AudioSessionWrapper
import audioplayback.observeTrackChangedSignal as trackChangedSignal
import rx.Observable

/** Emits on every change of the session's track or media, once both have emitted (audioplayback's form). */
fun AudioSessionWrapper.observeTrackChangedSignal(): Observable<Boolean> = trackChangedSignal()
