package app.ui.main

import app.adapters2.ActionConsumer
import app.adapters2.DoOnNextAction
import app.adapters2.NavigationDispatcher

import app.audiosession.FragmentEventHandler
import app.audiosession.TabSelectionHandler

import app.playlist.PlaylistDetailsFragment

import categories.CategoryFragment

import androidx.fragment.app.E_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import qualarel.com.zumbacommons.extensions.addTo

import com.google.android.material.bottomnavigation.BottomNavigationView

import disposables.SubscriptionGroup

import zumba.com.syncplay.view.main.MainActivity

/** Mediates user interaction with the bottom navigation bar and the main activity. */
class BottomNavigationBinder(
    val activity: MainActivity,
    fragmentManager: E_2,
    bottomBar: BottomNavigationView,
    navController: NavigationController,
) {
    /** Keeps track of the currently selected nav item. */
    var selectedTab: NavDestination? = null

    val fragmentManager: FragmentManager = fragmentManager

    /** Holds the navigation event subscriptions. */
    val subscriptions = SubscriptionGroup()

    /**
     * Starts true; the new binder has not made a selection yet.
     */
    var isInitialSelection = true
    var isAttached = true

    init {
        // The listener is set before the stream subscriptions, so bar clicks are handled from the
        // start.
        bottomBar.setOnItemSelectedListener(NavigationDispatcher(this, 14))

        // Both subscriptions belong to the group; disposing it stops navigation updates.
        navController.fragmentStream.subscribe(ActionConsumer(FragmentEventHandler(this, 6), 9)).addTo(subscriptions)
        navController.tabStream.subscribe(DoOnNextAction(TabSelectionHandler(bottomBar, 3), 10)).addTo(subscriptions)
    }

    companion object {
        /** Tells whether [newItem] shows the same playlist or category as [oldItem]. */
        @JvmStatic
        fun isSameContent(oldItem: Fragment, newItem: Fragment): Boolean {
            // Only newItem's type is checked; oldItem's arguments are read whatever its type.
            if (newItem is PlaylistDetailsFragment) {
                // A missing key reads as 0 and missing arguments as null, so two such fragments
                // count as the same.
                val oldId = oldItem.arguments?.getLong("extra_playlist_id")
                val newId = newItem.arguments?.getLong("extra_playlist_id")
                return oldId == newId
            }
            if (newItem is CategoryFragment) {
                // Throws if either fragment has no arguments. The params are compared with equals.
                return oldItem.requireArguments().getSerializable("extra_category_params") == newItem.requireArguments().getSerializable("extra_category_params")
            }
            // Any other fragment type never counts as the same content.
            return false
        }
    }
}
