/*
 * Runs one of eight actions on the bound target, chosen by kind: cancelling the edit screen,
 * signing out from settings, passing a value through an Observable, closing a drawer, configuring
 * the landing toolbar, logging out from the main activity, handling a music item click, or
 * toggling the mini player's next button. Both target and p1 are cast to the types their kind
 * expects, so each kind must be paired with a matching target and argument.
 */
package app.cache.callbacks

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import app.adapters.PlaylistCreationCallbacks
import app.landing.BaseLandingFragment
import app.landing.LandingMenuListener
import app.navigation.AddNextPlaylist
import app.toolbar.ToolbarConfig
import app.ui4.setImageEnabled
import qualarel.com.zumbacommons.extensions.withValue
import utils.LogoutHelper as LoginRequest
import player.analytics.Analytics
import rx.Observable
import settings.SettingsFragment
import ui.adapteritems.BaseMusicAdapterItem
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentMiniPlayerBinding
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.main.MainActivity

/** Shared function object bound to [target]; [kind] selects the action performed on it. */
class EditPlaylistActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val b = target
        return when (kind) {
            0 -> {
                b as EditPlaylistFragment
                val it = p1 as Void?
                val callbacks = b.activity as? PlaylistCreationCallbacks
                // A host activity that implements PlaylistCreationCallbacks handles the cancel
                // itself; any other host activity is simply finished.
                if (callbacks != null) {
                    callbacks.onCancel()
                } else {
                    b.requireActivity().finish()
                }
                Unit
            }
            1 -> {
                b as SettingsFragment
                val it = p1 as Void?
                val analytics = b.analytics
                // The sign-out event is tracked first. finishAffinity then clears the task, and
                // the login screen is started from that same activity with USER_LOGOUT_CLICK as
                // the reason.
                analytics.trackEvent(Analytics.AnalyticsScreen.SETTINGS, "sign_out")
                b.activity?.finishAffinity()
                b.activity?.startActivity(
                    LoginActivity.createIntent(
                        b.requireActivity(),
                        LoginRequest.Reason.USER_LOGOUT_CLICK,
                        null
                    )
                )
                Unit
            }
            2 -> {
                b as Observable<*>
                // Returns whatever withValue yields for p1 on the bound Observable.
                b.withValue(p1)
            }
            3 -> {
                b as DrawerLayout
                val it = p1 as Void?
                b.closeDrawer(Gravity.END)
                Unit
            }
            4 -> {
                b as BaseLandingFragment<*>
                val it = p1 as ToolbarConfig
                it.apply {
                    toolbarId = R.id.toolbar_landing
                    menuId = R.menu.landing_menu
                    // The landing screen has no back button, and its select-user menu item is
                    // handled by a LandingMenuListener bound to this fragment.
                    hasBackButton = false
                    addItem(R.id.landing_menu_select_user, LandingMenuListener(b))
                }
                Unit
            }
            5 -> {
                b as MainActivity
                // The pair must hold the next playlist first and the logout reason second.
                val (nextPlaylist, reason) = p1 as Pair<AddNextPlaylist, LoginRequest.Reason>
                b.logoutAndOpenLogin(reason, nextPlaylist, null)
                Unit
            }
            6 -> {
                b as BaseMusicAdapterItem
                val it = p1 as Void?
                b.onMusicClick()
                Unit
            }
            else -> {
                b as FragmentMiniPlayerBinding
                val it = p1 as Boolean?
                b.miniPlayerNextIv.setImageEnabled(it!!)
                Unit
            }
        }
    }
}
