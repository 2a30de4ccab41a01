/*
 * Holds fragment and tab navigation requests and releases each one only once the screen is marked
 * visible. showFragment and selectTab push requests into SignalSubjects. fragmentStream and
 * tabStream map each request onto visibilitySubject, wait for its next true value, and then emit
 * the requested item. Because both streams use switchMap, a newer request made while one is
 * waiting replaces it.
 */
package app.ui.main

import androidx.fragment.app.Fragment

import app.playlist.PlaylistDetailsFragment

import app.adapters2.ActivityDispatcher

import app.callbacks2.TaggedDispatcher

import app.cache.functions.switchMap

import predicates.TruePredicate

import rx.Observable
import rx.subjects.BehaviorSubject
import subjects.SignalSubject

import zumba.com.syncplay.api.model.SimplePlaylist

/** Controls fragment navigation and tab selections in the main activity. */
class NavigationController {
    val fragmentSubject = SignalSubject.create<Fragment>()
    val tabSubject = SignalSubject.create<NavDestination>()
    /**
     * Starts as false. As a BehaviorSubject it replays its latest value, so a request made while
     * the screen is already visible passes at once.
     */
    val visibilitySubject = BehaviorSubject.create<Boolean>(false)
    val navigationVisibility = SignalSubject.create<Unit>()

    /**
     * The fragment is emitted on fragmentStream only after visibilitySubject is true.
     */
    fun showFragment(fragment: Fragment) {
        fragmentSubject.onNext(fragment)
    }

    /** Opens [fragment] ([showFragment]). */
    fun open(fragment: Fragment) = showFragment(fragment)

    /** Opens [fragment] ([showFragment]). */
    fun navigate(fragment: Fragment) = showFragment(fragment)

    /** Navigates to [tab] ([selectTab]). */
    fun navigate(tab: NavDestination) = selectTab(tab)

    /** Opens the details screen of a user playlist. */
    fun openPlaylist(playlistId: Long, playlistName: String?) =
        showFragment(PlaylistDetailsFragment.newInstance(playlistId, true, playlistName))

    /**
     * Delegates with the playlist's id and name.
     */
    fun openPlaylist(playlist: SimplePlaylist) = openPlaylist(playlist.id, playlist.name)

    /**
     * The tab is emitted on tabStream only after visibilitySubject is true.
     */
    fun selectTab(tab: NavDestination) {
        tabSubject.onNext(tab)
    }

    // Each emitted item waits for the next visible state before it is passed on.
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
            }, 12))

    /**
     * This stream gates tabs the same way fragmentStream gates fragments. A pending tab is dropped
     * when a newer one is selected.
     */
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
            }, 17))
}
