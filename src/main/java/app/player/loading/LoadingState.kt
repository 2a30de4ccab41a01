package app.player.loading

import app.cache.functions.Func1
import app.cache.functions.Func4
import rx.Observable
import rx.Scheduler
import java.util.concurrent.TimeUnit

/**
 * The pieces AudioSession.observeLoading combines into one "is loading" flag: the playing,
 * buffering, track-finished and break-pending streams, each mapped here.
 */
object LoadingState {
    enum class Kind { NONE, LOADING }
}

/**
 * A raised flag becomes LOADING only if it stays raised for [delayMs] (short stalls show no
 * spinner); a cleared flag is NONE at once.
 */
class LoadingStateMapper(private val scheduler: Scheduler, private val delayMs: Long) :
    Func1<Boolean, Observable<LoadingState.Kind>> {
    constructor(scheduler: Scheduler, kind: Int) : this(scheduler, if (kind == 0) 500L else kind.toLong())

    override fun call(flag: Boolean): Observable<LoadingState.Kind> =
        if (flag) Observable.just(LoadingState.Kind.LOADING).delay(delayMs, TimeUnit.MILLISECONDS, scheduler)
        else Observable.just(LoadingState.Kind.NONE)
}

/**
 * Playback that starts counts at once; playback that stops counts only after [delayMs], so the
 * gap between two tracks is not taken for a stop.
 */
class PlayingStateMapper(private val scheduler: Scheduler, private val delayMs: Long) :
    Func1<Boolean, Observable<Boolean>> {
    constructor(scheduler: Scheduler, kind: Int) : this(scheduler, if (kind == 0) 500L else kind.toLong())

    override fun call(playing: Boolean): Observable<Boolean> =
        if (playing) Observable.just(true)
        else Observable.just(false).delay(delayMs, TimeUnit.MILLISECONDS, scheduler)
}

/**
 * A finished track means the next one is loading: true at once, false again after a few seconds
 * at most (the playing stream ends it sooner).
 */
class TrackFinishedMapper(private val scheduler: Scheduler) : Func1<Any?, Observable<Boolean>> {
    override fun call(event: Any?): Observable<Boolean> =
        Observable.just(true).concatWith(Observable.just(false).delay(3, TimeUnit.SECONDS, scheduler))
}

/**
 * Loading while not playing and either buffering or between tracks; never during a pending break.
 */
class LoadingCombiner : Func4<Boolean, LoadingState.Kind, Boolean, LoadingState.Kind, Boolean> {
    override fun call(
        playing: Boolean,
        buffering: LoadingState.Kind,
        trackFinished: Boolean,
        breakPending: LoadingState.Kind
    ): Boolean = !playing && breakPending == LoadingState.Kind.NONE &&
        (buffering == LoadingState.Kind.LOADING || trackFinished)
}
