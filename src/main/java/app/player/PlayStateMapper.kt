package app.player

import rx.Observable
import rx.Scheduler
import java.util.concurrent.TimeUnit

/**
 * The play state a screen shows for a player that stopped: "recently stopped" at once, then
 * "stopped" once the player has stayed stopped for [STOPPED_AFTER_MS] (PlayerUiActions kind 0).
 */
object PlayStateMapper {

    const val STOPPED_AFTER_MS = 3000L

    enum class PlayState { PLAYING, RECENTLY_STOPPED, STOPPED }

    fun map(first: PlayState, then: PlayState, scheduler: Scheduler): Observable<PlayState> =
        Observable.just(first)
            .concatWith(Observable.timer(STOPPED_AFTER_MS, TimeUnit.MILLISECONDS, scheduler).map { then })
}
