package rxoperators

import rx.Observable
import rx.Scheduler
import java.util.concurrent.TimeUnit

/**
 * Shares the upstream's latest value with every subscriber for [timeout] after it was first
 * subscribed; a subscription after that subscribes the upstream afresh.
 */
class CacheTimeout<T>(
    private val timeout: Long,
    private val unit: TimeUnit,
    private val scheduler: Scheduler
) : Observable.Transformer<T, T> {

    override fun call(upstream: Observable<T>): Observable<T> {
        var cached: Observable<T>? = null
        var cachedAt = 0L
        val lock = Any()
        return Observable.defer {
            synchronized(lock) {
                val now = scheduler.now()
                val current = cached
                if (current == null || now - cachedAt >= unit.toMillis(timeout)) {
                    val fresh = upstream.replay(1).autoConnect()
                    cached = fresh
                    cachedAt = now
                    fresh
                } else {
                    current
                }
            }
        }
    }
}
