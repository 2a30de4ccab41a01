/*
 * Turns one category load into UI streams. A single deferred CategorySource is shared, and its
 * successes and errors are split into the loaded category, its params, a loading flag and two
 * kinds of error. Errors whose message parses as JSON into a CategoryError go to categoryError,
 * and the rest go to unexpectedError. Every public stream is delivered on the UI scheduler.
 */
package categories

import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import com.google.gson.Gson
import dao.MusicCategoryDao
import dao.VideoCategoryDao
import rx.Observable
import rx.Scheduler
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.CategoryError

class CategoryPresenter(
    categoryParams: CategoryParams,
    musicCategoryDao: MusicCategoryDao,
    videoCategoryDao: VideoCategoryDao,
    uiScheduler: Scheduler,
    val gson: Gson
) {

    val categories: Observable<Category>

    val categoryParams: Observable<CategoryParams>

    val isLoading: Observable<Boolean>

    val categoryError: Observable<CategoryError>

    val unexpectedError: Observable<Throwable>

    init {
        // defer waits for the first subscriber before loading, and replay(1).refCount() lets all
        // the streams share one load while any of them is subscribed.
        val source = Observable.defer(CategorySource(categoryParams, videoCategoryDao, musicCategoryDao))
            .replay(1).refCount()

        val loadedCategory = source
            .onlySuccess()
            .take(1)
            .replay(1).refCount()

        categories = loadedCategory
            .filter { it != null }
            .observeOn(uiScheduler)

        this.categoryParams = loadedCategory
            .filter { it != null }
            .map { categoryParams }
            .observeOn(uiScheduler)

        // Starts as true and turns false on the source's first item, whether it is a success or an
        // error.
        isLoading = source
            .map { false }
            .startWith(true)
            .observeOn(uiScheduler)

        val parsedErrors = source
            .onlyError()
            .map { error -> runCatching { gson.fromJson(error.message, CategoryError::class.java) }.getOrNull() }
            .replay(1).refCount()

        categoryError = parsedErrors
            .filterNonNull()
            .observeOn(uiScheduler)

        // Only errors that could not be read as a CategoryError
        unexpectedError = Observable.combineLatest(parsedErrors, source.onlyError()) { parsedError, error ->
            if (parsedError == null) error else null
        }
            .filterNonNull()
            .observeOn(uiScheduler)
    }
}
