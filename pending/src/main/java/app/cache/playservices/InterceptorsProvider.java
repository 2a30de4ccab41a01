package app.cache.playservices;

import app.inject.Provider;
import app.inject.Provider2;
import app.schedulers.Scheduler;

import zumba.com.syncplay.api.InterceptorsApiService;

/**
 * Builds a new SyncInterceptorStream on every get(), resolving all three providers each time. The
 * two schedulers are passed by position, so their order matters.
 */
public final class InterceptorsProvider implements Provider {
    public final Provider2<InterceptorsApiService> apiService;
    public final Provider2<Scheduler> primaryScheduler;
    public final Provider2<Scheduler> secondaryScheduler;

    public InterceptorsProvider(Provider2<InterceptorsApiService> apiService, Provider2<Scheduler> primaryScheduler, Provider2<Scheduler> secondaryScheduler) {
        this.apiService = apiService;
        this.primaryScheduler = primaryScheduler;
        this.secondaryScheduler = secondaryScheduler;
    }

    @Override // app.inject.Provider
    public final Object get() {
        InterceptorsApiService apiService = this.apiService.get();
        Scheduler primaryScheduler = this.primaryScheduler.get();
        Scheduler secondaryScheduler = this.secondaryScheduler.get();
        return new SyncInterceptorStream(apiService, primaryScheduler, secondaryScheduler);
    }
}
