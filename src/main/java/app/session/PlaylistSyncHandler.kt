package app.session

import app.audiosession.PlayerSyncHandler
import rx.functions.Action1

/** Hands each value to PlayerSyncHandler's kind on the same target (kind 1: play a playlist's media). */
class PlaylistSyncHandler(val target: Any, val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        PlayerSyncHandler(target, kind).invoke(value)
    }
}
