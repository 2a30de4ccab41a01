package app.ui.main

import androidx.fragment.app.Fragment

import app.adapters2.ActivityDispatcher

import app.callbacks2.TaggedDispatcher

import operators.StreamOperator

import predicates.TruePredicate

import subjects.SignalSubject
import subjects.ValueSubject

import rx.Observable

/** Controls fragment navigation and tab selections in the main activity. */
class NavigationController {
    val fragmentSubject = SignalSubject.create<Fragment>()
    val tabSubject = SignalSubject.create<NavDestination>()
    /**
     * Starts false, so requested fragments and tabs are held until visibility becomes true.
     */
    val visibilitySubject = ValueSubject.create<Boolean>(null, false)
    val navigationVisibility = SignalSubject.create<Unit>()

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
    val fragmentStream: Observable<Fragment> =
        fragmentSubject.o(StreamOperator.Holder.INSTANCE)
            .switchMap(TaggedDispatcher({ fragment: Any? ->
                visibilitySubject
                    .filter(TruePredicate())
                    .E(1)
                    .p(
                        FragmentSwitchFunction(
                            fragment,
                        )
                    )
            }, 12))

    /**
     * Each tab request waits for the next true visibility. A newer request replaces one still
     * waiting, so only the latest tab arrives.
     */
    val tabStream: Observable<NavDestination> =
        tabSubject.o(StreamOperator.Holder.INSTANCE)
            .switchMap(ActivityDispatcher({ tab: Any? ->
                visibilitySubject
                    .filter(TruePredicate())
                    .E(1)
                    .p(
                        TabSwitchFunction(
                            tab,
                        )
                    )
            }, 17))
}
