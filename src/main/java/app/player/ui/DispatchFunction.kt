/*
 * Packs five unrelated one-argument operations into one function type, with kind choosing the
 * branch. Each branch casts target and input to the types it needs, so a mismatched pair throws a
 * ClassCastException.
 */
package app.player.ui

import android.net.Uri
import auth.SignInProvider
import categories.CategoryParams
import com.meldetor.player.audio.model.AudioTrack
import connectivity.LoadResult
import app.adapters2.ViewPagerDispatcher
import app.cache.functions.filter
import downloads.DownloadResult
import app.dispatch.ValueHolder
import auth.login.ui.LoginFragment
import menus.ToolbarConfig
import network.NetworkObservableProvider
import observables.EmptyObservables
import app.audiosession.MediaFilterFunction
import rx.Observable
import zumba.com.syncplay.api.model.MediaType

/**
 * Several small functions sharing one class; [kind] selects which one runs on [target].
 */
class DispatchFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val provider = target as NetworkObservableProvider
                val observable: Observable<*>
                // Kind 0: a successful load result returns an empty observable. Otherwise it
                // returns the provider's observe() stream, shared so that subscribers use one
                // upstream subscription and filtered through a MediaFilterFunction wrapper.
                if ((input as LoadResult).isSuccessful()) {
                    observable = EmptyObservables.instance()
                } else {
                    val changes = provider.observe().share()
                    observable = changes.filter(ViewPagerDispatcher(MediaFilterFunction(2), 7))
                }
                return observable
            }
            1 -> {
                val params = target as CategoryParams
                val config = input as ToolbarConfig
                // Kind 1 writes fixed values into the config. The title value is different only
                // for the VIDEO media type.
                config.itemId = 2131361909
                config.titleRes = if (params.mediaType == MediaType.VIDEO) 2131952205 else 2131952080
                return Unit
            }
            // Kind 2 passes the input to the wrapped function. A null input throws from !!, and a
            // result that is not an Observable fails the cast.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (Any?) -> Any?
                return function.invoke(input!!) as Observable<*>
            }
            3 -> {
                val fragment = target as LoginFragment
                val tokenResult = input as DownloadResult
                fragment.authManager().signIn(tokenResult, SignInProvider.Facebook)
                return Unit
            }
            else -> {
                val track = target as AudioTrack
                val uri = input as Uri
                return ValueHolder.TrackWithUri(track, uri)
            }
        }
    }
}
