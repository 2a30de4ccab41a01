/*
 * Maps one owner object and an integer actionType onto a single Function1, casting owner and value
 * per branch, so a mismatch throws ClassCastException. UserRepository.requestUser builds type 0,
 * which passes each fetched user to saveUser. Types 1, 2 and 4 react to clicks or navigation, and
 * the last branch sets a view holder's title. Only type 3 returns something other than Unit.
 */
package app.user

import app.binding.PlayerViewHolder
import app.home.HomeFragment
import app.repository.PlaylistRepository
import app.view.callbacks.TipListFragment
import qualarel.com.zumbacommons.api.model.UserResponse
import player.analytics.Analytics
import settings.SettingsFragment
import ui.adapteritems.BaseVideoAdapterItem
import zumba.com.syncplay.api.model.Playlist

// Function1 shared by user saving, navigation and click handlers, selected by actionType
class UiActionHandler(private val arg1: Any, private val actionType: Int) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        return when (actionType) {
            0 -> {
                val repo = arg1 as UserRepository
                val userData = value as UserResponse
                repo.saveUser.invoke(userData)
                Unit
            }
            1 -> {
                val fragment = arg1 as SettingsFragment
                val navAction = value as Void?
                fragment.analytics.logEvent(Analytics.AnalyticsScreen.SETTINGS, "quick_tips")
                fragment.host.showFragment(TipListFragment())
                Unit
            }
            2 -> {
                val homeFragment = arg1 as HomeFragment
                val navAction = value as Void?
                homeFragment.homeRouter.showFragment(SettingsFragment())
                Unit
            }
            3 -> {
                val request = arg1 as PlaylistRepository.PlaylistRequest
                val playlist = value as Playlist
                // A Boolean match of the playlist id against the request, usable as a filter
                // predicate.
                request.playlistId == playlist.id
            }
            4 -> {
                val item = arg1 as BaseVideoAdapterItem
                val action = value as Void?
                item.onVideoClick()
                Unit
            }
            else -> {
                val playerViewHolder = arg1 as PlayerViewHolder
                val title = value as String
                // Any actionType other than 0 to 4 lands here and expects a String title.
                playerViewHolder.title.text = title
                Unit
            }
        }
    }
}
