package app.cache.playservices

import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject
import zumba.com.syncplay.api.InterceptorsApiService

/**
 * Maintenance state of the API. The network interceptor fires [trigger] on each 5xx response; the
 * health probe then tells whether the API is down for maintenance.
 */
class SyncInterceptorStream(
    val apiService: InterceptorsApiService,
    val networkScheduler: Scheduler,
    val uiScheduler: Scheduler
) {
    val trigger: PublishSubject<Unit> = PublishSubject.create()

    /** [trigger] as the maintenance screen's retry fires it. */
    val refreshRequests: PublishSubject<Unit> get() = trigger

    /**
     * True when the probe after a trigger failed, false when it passed; only a change is emitted
     * (one outage is one true), and the latest state is replayed to new subscribers.
     */
    val sharedState: Observable<Boolean> = trigger
        .switchMap {
            apiService.checkAPIHealth()
                .subscribeOn(networkScheduler)
                .observeOn(uiScheduler)
                .toResponseOrError()
                .map { it.isError() }
        }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    /** Whether maintenance is on ([sharedState]). */
    val maintenanceActive: Observable<Boolean>
        get() = sharedState
}
