/*
 * Holds the sort selection and releases it on demand: filters keeps the latest SelectedFilters,
 * starting at NAME_A_Z, and filterUpdates emits that value each time submitFilters fires, running
 * a doOnNext action on each emission.
 */
package app.filters

import adapters.ActionAdapter
import adapters.IndexedCallbacks
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import player.analytics.Analytics
import rx.Observable
import subjects.BehaviorSubject
import subjects.Subject

class FiltersPresenter(
        val analytics: Analytics
) {



    val submitFilters: Subject<Unit>
    val filters: BehaviorSubject<SelectedFilters>
    val filterUpdates : Observable<SelectedFilters>



    init {

        submitFilters = Subject.create()
        filters = BehaviorSubject.create(
                SelectedFilters(SortBy.NAME_A_Z)
        )
        // Each submit emits the latest selected filters.
        filterUpdates = submitFilters.mapToLatestFrom(filters).doOnNext(ActionAdapter(IndexedCallbacks(this, 4), 11))



    }



}
