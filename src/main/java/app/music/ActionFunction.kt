/*
 * Runs one of several small handlers through a single Function1, chosen by the opcode fixed at
 * construction. invoke casts target and p1 to the types the chosen handler expects, so a target or
 * argument of another type throws ClassCastException before the handler runs. The class keeps no
 * state of its own; handlers act on the target by emitting on its subjects, changing its fields or
 * views, or building a stream from it. Side-effect handlers return Unit, while opcodes 1, 2, 8 and
 * 11 and the fallthrough return a value for the caller to use.
 */
package app.music

import android.view.View
import qualarel.com.zumbacommons.extensions.applyToResult
import qualarel.com.zumbacommons.extensions.toResponseOrError
import sync.cache.CacheOrRequest
import clicks.ViewClicks
import databinding.AudioPlayerBinding
import host.HostActivity
import login.LoginFragment
import auth.login.ui.hintView
import app.cache.callbacks.RemoveMediaChange
import retrofit2.adapter.rxjava.Result
import session.SessionFragment
import signin.SignInProvider
import player.analytics.Analytics
import updates.PlaylistUpdates
import app.user.UserRepository
import app.video.ui.VideoHeaderViewHolder
import views.FragmentViews
import zumba.com.syncplay.view.switchdevice.SwitchDeviceDialog

// Runs the handler selected by opcode against target; any other opcode uses the last handler.
// Opcode 9 (refresh the access token for AuthTokens through LoginInteractor.accessTokenManager) is not kept:
// app.user2.AuthTokens and that token manager are not part of this app (tokens are
// refreshed by app.auth.TokenRefresher), and no caller builds it; it falls to the last handler.
class ActionFunction(val target: Any?, val opcode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(opcode) {
            // Emits a RemoveMediaChange keyed by the item's elementsPair only when the item has
            // content; an item whose content is null emits nothing.
            0 -> with(target as MusicListItem) {
                val any = p1 as Void?
                if (content != null)
                    removeAction.onNext(RemoveMediaChange(elementsPair))
                return Unit
            }
            // An equality predicate: true only when p1 equals the target string. A null p1 fails
            // the cast to String and throws.
            1 -> with(target as String) {
                return (p1 as String) == this
            }
            // A pass-through step: the fetch time is recorded only when timeout is positive, so a
            // timeout of 0 or less leaves lastCacheTime unchanged.
            2 -> with(target as CacheOrRequest<Any>) {
                if (timeout > 0) {
                    lastCacheTime = scheduler.now()
                }
                // The value is stored, then returned unchanged so it keeps flowing downstream.
                cacheCreator.store(p1)
                return p1
            }
            // Requests a device switch, logs it, then finishes the host activity; when the dialog
            // has no activity, the finish is skipped.
            3 -> with(target as SwitchDeviceDialog) {
                val it = p1 as Void?
                switchDevicesManager.switchRequests.onNext(Any())
                analytics.logEvent(Analytics.AnalyticsScreen.OTHER, "switch_device")
                activity?.finish()
                return Unit
            }
            4 -> with(target as HostActivity) {
                // A null flag throws NullPointerException at the !! below.
                val it = p1 as Boolean?
                onFlagChanged(it!!)
                return Unit
            }
            5 -> with(target as PlaylistUpdates) {
                val it = p1 as Void?
                changes.refreshRequests.onNext(Unit)
                return Unit
            }
            6 -> with(target as VideoHeaderViewHolder) {
                val it = p1 as Unit?
                categoriesManager.open()
                return Unit
            }
            7 -> with(target as SessionFragment) {
                val any = p1 as Void?
                audioSession.dispatchSessionAction(state().selection)
                return Unit
            }
            // Hands the wrapped function and the Result to applyToResult and returns whatever it
            // gives back.
            8 -> return applyToResult(target as Function1<Any?, Any?>, p1 as Result<Any?>)
            10 -> with(target as LoginFragment) {
                val providers = p1 as List<SignInProvider>
                // The hint is only made INVISIBLE, not GONE, when no provider is listed, so it
                // still takes up its space in the layout.
                val empty = providers.isEmpty()
                hintView?.setVisibility(if (!empty) View.VISIBLE else View.INVISIBLE)
                // Each of the three looked-up views is shown only when its provider appears in the
                // list, and is GONE otherwise; for example [Google, Apple] shows two of them and
                // hides the third.
                FragmentViews.find(this, 2131362272)
                        .setVisibility(if (providers.contains(SignInProvider.Google)) View.VISIBLE else View.GONE)
                FragmentViews.find(this, 2131362271)
                        .setVisibility(if (providers.contains(SignInProvider.Facebook)) View.VISIBLE else View.GONE)
                FragmentViews.find(this, 2131362270)
                        .setVisibility(if (providers.contains(SignInProvider.Apple)) View.VISIBLE else View.GONE)
                return Unit
            }
            11 -> with(target as UserRepository) {
                val it = p1 as String
                // Returns the send request built on apiScheduler and passed through
                // toResponseOrError.
                return userService.sendAdvertiserId(it).subscribeOn(apiScheduler).toResponseOrError()
            }
        }
        // p1 is cast to Boolean? but never read; a non-Boolean p1 still throws here. The result is
        // the click stream of the related-video image.
        with(target as AudioPlayerBinding) {
            val any = p1 as Boolean?
            return ViewClicks.clicks(playerRelatedVideoIv)
        }
    }
}
