/*
 * Builds a new SyncInterceptorStream on each get call from three injected providers: the API
 * service and two schedulers. The providers are resolved in field order at the time of get, not at
 * construction, so each call may receive fresh instances if those providers create them.
 */
package app.cache.playservices;

import javax.inject.Provider;
import rx.Scheduler;

import zumba.com.syncplay.api.InterceptorsApiService;

public final class InterceptorsProvider implements Provider {
    public final Provider<InterceptorsApiService> apiService;
    public final Provider<Scheduler> primaryScheduler;
    public final Provider<Scheduler> secondaryScheduler;

    public InterceptorsProvider(Provider<InterceptorsApiService> apiService, Provider<Scheduler> primaryScheduler, Provider<Scheduler> secondaryScheduler) {
        this.apiService = apiService;
        this.primaryScheduler = primaryScheduler;
        this.secondaryScheduler = secondaryScheduler;
    }

    @Override // app.inject.Provider
    public final Object get() {
        InterceptorsApiService apiService = this.apiService.get();
        Scheduler primaryScheduler = this.primaryScheduler.get();
        Scheduler secondaryScheduler = this.secondaryScheduler.get();
        // The primary and secondary schedulers keep their constructor order in the stream's
        // arguments.
        return new SyncInterceptorStream(apiService, primaryScheduler, secondaryScheduler);
    }
}
