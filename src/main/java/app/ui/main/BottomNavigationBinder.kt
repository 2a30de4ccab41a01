package app.ui.main

import app.adapters2.ActionConsumer
import app.adapters2.DoOnNextAction
import app.adapters2.NavigationDispatcher

import app.audiosession.FragmentEventHandler
import app.audiosession.TabSelectionHandler

import app.playlist.PlaylistDetailsFragment

import categories.CategoryFragment

import android.view.MenuItem
import androidx.fragment.app.FragmentManager as E_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.home.HomeFragment
import app.videos.AllVideosFragment
import music.MusicHomeFragment
import playlists.PlaylistsFragment
import zumba.com.syncplay.R

import qualarel.com.zumbacommons.extensions.addTo

import com.google.android.material.bottomnavigation.BottomNavigationView

import disposables.SubscriptionGroup
import rx.subscriptions.CompositeSubscription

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

    /** The selected tab, as MainActivity saves and restores it. */
    var currentTab: NavDestination?
        get() = selectedTab
        set(value) { selectedTab = value }

    val fragmentManager: FragmentManager = fragmentManager

    /** Holds the navigation event subscriptions. */
    val subscriptions = SubscriptionGroup()
    val disposables: CompositeSubscription get() = subscriptions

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

    /**
     * Handles a tap on a bar item. A new tab clears the back stack and shows the tab's root
     * fragment; a tap on the tab already shown goes back to its root fragment.
     */
    fun onItemSelected(item: MenuItem): Boolean {
        val tab = NavDestination.values().firstOrNull { it.id == item.itemId } ?: return false
        if (fragmentManager.isStateSaved) {
            return false
        }
        val reselected = tab == selectedTab && !isInitialSelection
        selectedTab = tab
        isInitialSelection = false
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (!reselected) {
            val fragment = rootFragment(tab)
            fragmentManager.beginTransaction()
                .replace(R.id.container, fragment, fragment.javaClass.simpleName)
                .commit()
        }
        return true
    }

    companion object {
        /** The fragment each tab starts with. */
        @JvmStatic
        fun rootFragment(tab: NavDestination): Fragment = when (tab) {
            NavDestination.HOME -> HomeFragment()
            NavDestination.MUSIC -> MusicHomeFragment()
            NavDestination.VIDEOS -> AllVideosFragment()
            NavDestination.PLAYLISTS -> PlaylistsFragment()
        }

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
