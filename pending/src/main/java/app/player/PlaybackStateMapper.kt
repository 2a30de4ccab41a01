/*
 * Ignores its argument and returns PlayStateMapper.map called with true, false and the held
 * scheduler.
 */
package app.player

import app.scheduling.DelayScheduler

class PlaybackStateMapper(val scheduler: DelayScheduler) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return PlayStateMapper.map(true, false, this.scheduler)
    }
}
