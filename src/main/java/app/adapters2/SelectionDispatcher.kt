package app.adapters2

import app.cache.functions.Action1

/**
 * Hands each value to the wrapped function ([sent]); [classId] 7 is the video controls' ready flag
 * (VideoControlsPresenter, through app.playlist.ActionDispatcher).
 */
@Suppress("UNCHECKED_CAST")
class SelectionDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) : Action1<Any?> {
    override fun call_2(o: Any?) {
        when (classId) {
            7 -> (sent as Function1<Any?, Any?>).invoke(o)
            else -> throw IllegalStateException("SelectionDispatcher: unknown classId $classId")
        }
    }
}
