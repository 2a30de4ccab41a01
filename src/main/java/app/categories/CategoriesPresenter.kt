/*
 * Turns the fragment's optional category and error arguments into streams for the list and
 * toolbar. It also exposes the subjects that rows push clicks into. A null argument gives a stream
 * that emits nothing.
 */
package app.categories

import app.list.ListItem
import qualarel.com.zumbacommons.extensions.filterNonNull
import rx.Observable
import rx.subjects.PublishSubject as Subject
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.CategoryError

class CategoriesPresenter(category: Category?, error: CategoryError?) {

    val categorySubject = Subject.create<Category>()
    /** Clicks on the child categories ([categorySubject]). */
    val categoryClicks: Subject<Category> get() = categorySubject
    val errorSubject = Subject.create<CategoryError>()
    /** Retry clicks of the error row ([errorSubject]). */
    val errorRetries: Subject<CategoryError> get() = errorSubject


    /**
     * Replayed and ref-counted, so the subtitle and item subscribers share one upstream
     * subscription and its latest value.
     */
    val categoryObservable = Observable.just(category)
            .filterNonNull()
            .replay(1)
            .refCount()
    val errorObservable = Observable.just(error)
            .filterNonNull()

    val errorItems: Observable<List<ListItem>> = errorObservable
            .map<List<ListItem>> { categoryError -> listOf(CategoryErrorItem(categoryError!!, errorSubject)) }

    val categoryItems: Observable<List<ListItem>> = categoryObservable
            .map<List<ListItem>> { category -> category!!.categories.orEmpty().map { child -> CategoryItem(child, categorySubject) } }

    /**
     * Emits only when a child category is clicked, mapping it with adapt. The initial category
     * never reaches the toolbar this way.
     */
    val toolbarState = categorySubject.map(Category::adapt)
}
