/*
 * Wraps a TabLayout's selection callback as an Observable: each subscription registers its own
 * listener, and under LATEST backpressure a slow subscriber gets only the newest selected tab.
 */
package app.callbacks2

import com.google.android.material.tabs.TabLayout
import rx.Emitter
import rx.Observable

/** The tabs the user selects on [tabs], as they are selected. */
fun tabSelections(tabs: TabLayout): Observable<TabLayout.Tab> =
        Observable.create({ emitter: Emitter<TabLayout.Tab> ->
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = emitter.onNext(tab)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                // Tapping the tab that is already selected emits nothing.
                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
            tabs.addOnTabSelectedListener(listener)
            // Unsubscribing removes this subscription's listener.
            emitter.setCancellation { tabs.removeOnTabSelectedListener(listener) }
        }, Emitter.BackpressureMode.LATEST)
