package app.ui.main

import androidx.fragment.app.Fragment

import app.adapters2.ActivityDispatcher

import app.callbacks2.TaggedDispatcher

import predicates.TruePredicate

import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

/** Controls fragment navigation and tab selections in the main activity. */
class NavigationController {
    val fragmentSubject = PublishSubject.create<Fragment>()
    val tabSubject = PublishSubject.create<NavDestination>()
    /**
     * Starts false, so requested fragments and tabs are held until visibility becomes true.
     */
    val visibilitySubject = BehaviorSubject.create<Boolean>(false)
    val navigationVisibility = PublishSubject.create<Unit>()

    /**
     * This only queues the request; it is delivered once the view is visible.
     */
    fun showFragment(fragment: Fragment) {
        fragmentSubject.onNext(fragment)
    }

    fun selectTab(tab: NavDestination) {
        tabSubject.onNext(tab)
    }

    // Each emitted item waits for the next visible state before it is passed on.
    @Suppress("UNCHECKED_CAST")
    val fragmentStream: Observable<Fragment> =
        fragmentSubject.asObservable()
            .switchMap(TaggedDispatcher({ fragment: Any? ->
                visibilitySubject
                    .filter(TruePredicate())
                    .take(1)
                    .map(
                        FragmentSwitchFunction(
                            fragment,
                        )::invoke
                    )
            }, 12).let { dispatcher -> { it: Fragment -> dispatcher.call(it) as Observable<Fragment> } })

    /**
     * Each tab request waits for the next true visibility. A newer request replaces one still
     * waiting, so only the latest tab arrives.
     */
    @Suppress("UNCHECKED_CAST")
    val tabStream: Observable<NavDestination> =
        tabSubject.asObservable()
            .switchMap(ActivityDispatcher({ tab: Any? ->
                visibilitySubject
                    .filter(TruePredicate())
                    .take(1)
                    .map(
                        TabSwitchFunction(
                            tab,
                        )::invoke
                    )
            }, 17).let { dispatcher -> { it: NavDestination -> dispatcher.call(it) as Observable<NavDestination> } })
}
