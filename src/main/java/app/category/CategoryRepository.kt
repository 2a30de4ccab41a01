/*
 * Base for repositories that load one category by id as an observable of load results, with a
 * per-id cache filled by the subclass.
 */
package app.category

import app.repository.AuthDao
import connectivity.NetworkObservableProvider
import app.cache.playservices.MemoCache
import app.network.ApiCallFactory
import rxresponse.Outcome as LoadResult
import rx.Observable
import scheduling.Scheduler
import zumba.com.syncplay.api.model.Category

abstract class CategoryRepository<T : Category>(
        val networkScheduler: Scheduler,
        val authDao: AuthDao,
        val cacheMaker: ApiCallFactory,
        val networkObservableProvider: NetworkObservableProvider
) {
    /**
     * Keyed by category id. Each entry is produced by passing that id to fetchCategory.
     */
    val cache = MemoCache<Long, Observable<LoadResult<T>>> {
        fetchCategory(it)
    }

    abstract fun fetchCategory(categoryId: Long): Observable<LoadResult<T>>
}
