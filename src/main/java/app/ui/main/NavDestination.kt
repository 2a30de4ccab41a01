package app.ui.main

import zumba.com.syncplay.R

/** The tabs of the main screen's bottom navigation; [id] is the tab's menu item id. */
enum class NavDestination(val id: Int) {
    HOME(R.id.navigation_home),
    MUSIC(R.id.navigation_music),
    VIDEOS(R.id.navigation_videos),
    PLAYLISTS(R.id.navigation_playlists),
}
