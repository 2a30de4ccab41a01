package qualarel.com.zumbacommons.extensions

import network.LoadResult
import rx.Notification

private object NetworkActiveFilter : (Notification<LoadResult<*>>) -> Boolean {
    /**
     * Returns true only when kind is OnNext; every other kind yields false.
     */
    override fun invoke(event: Notification<LoadResult<*>>): Boolean {
        return event.kind == Notification.Kind.OnNext
    }
}
