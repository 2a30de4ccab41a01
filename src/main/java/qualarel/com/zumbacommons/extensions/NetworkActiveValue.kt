package qualarel.com.zumbacommons.extensions

import network.LoadResult
import rx.Notification

private object NetworkActiveValue : (Notification<LoadResult<*>>) -> LoadResult<*> {
    override fun invoke(event: Notification<LoadResult<*>>): LoadResult<*> {
        // Returns the value as is, whatever the kind is.
        return event.value
    }
}
