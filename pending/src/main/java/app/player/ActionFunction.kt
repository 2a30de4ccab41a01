/*
 * Packs several unrelated one-argument actions into one Function1, picked by variant, each casting
 * target and value to the types it needs. Variant 0 maps a sync flag to a sync-state stream, 1
 * builds an API health-check stream, 2 inverts a cached download state, and 3 runs a ValueAction
 * and passes the value through. Variant 4 fills a category screen's header, and any other variant
 * sends an error message to a reply target. A target or value of the wrong type for the chosen
 * variant fails with ClassCastException.
 */
package app.player

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Message
import app.categories.CategoriesListFragment
import app.di.CinemaSubcomponentImpl
import app.di.ProfileSubcomponentImpl
import app.music.download.CachedLoader
import app.mappers.ResponseFunction
import app.dispatch.SwitchingCallbackAdapter
import app.music.download.MusicDownloadManager
import app.cache.playservices.SyncInterceptorStream
import app.streams.ValueStream
import qualarel.com.zumbacommons.extensions.ValueAction
import qualarel.com.zumbacommons.extensions.toResponseOrError
import zumba.com.syncplay.api.model.Category

// [variant] selects which action is run on [target].
class ActionFunction(val target: Any, val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (variant) {
            2 -> {
                val manager = target as MusicDownloadManager
                val playlistId = value as Long
                // The playlist's loader must be in the network monitor's cache and hold a Boolean,
                // or the cast or the !! below throws.
                val state = (manager.networkMonitor.cache.get(playlistId) as CachedLoader).value
                // Returns the inverse of the cached state; cached true yields false.
                return !(state!! as Boolean)
            }

            0 -> {
                val source = target as CinemaSubcomponentImpl
                // true yields a stream fixed at PENDING; false delegates to
                // SyncStateObservables.create with RECENTLY_FINISHED, NONE and the component.
                return if (value as Boolean) ValueStream(SyncStateObservables.State.PENDING) else SyncStateObservables.create(
                    SyncStateObservables.State.RECENTLY_FINISHED,
                    SyncStateObservables.State.NONE,
                    source
                )
            }

            3 -> {
                (target as ValueAction).invoke(value)
                // The input comes back unchanged, so this variant is a side-effecting
                // pass-through.
                return value
            }

            4 -> {
                val fragment = target as CategoriesListFragment
                val category = value as Category
                val binding = fragment.getBinding()
                fragment.showToolbar(category.name, category.image)
                binding.subcategoriesTag.apply {
                    val prefix = category.prefix
                    // With no prefix the label is cleared to null and the colour below falls back
                    // to 0.
                    text = prefix?.label
                    val hex = prefix?.color?.hex
                    // The tag's background must be a GradientDrawable for this cast to succeed.
                    val gradientDrawable = background as GradientDrawable
                    // The hex string gets a leading '#' for Color.parseColor, so "ff0000" becomes
                    // "#ff0000"; a missing hex sets colour 0, which is fully transparent.
                    gradientDrawable.setColor(
                        if (hex != null) android.graphics.Color.parseColor("#$hex") else 0
                    )
                }
                return Unit
            }

            1 -> {
                val stream = target as SyncInterceptorStream
                // Chains the health check through C with the network scheduler, t with the UI
                // scheduler, toResponseOrError, and p with a SwitchingCallbackAdapter wrapping
                // ResponseFunction(2).
                return stream.apiService.checkAPIHealth().C(stream.networkScheduler)
                    .t(stream.uiScheduler).toResponseOrError()
                    .p(SwitchingCallbackAdapter(ResponseFunction(2), 2))
            }

            else -> {
                val component = target as ProfileSubcomponentImpl
                // The value is only checked to be a Throwable; nothing from it goes into the
                // message.
                value as Throwable
                // The reply target is read from the component's appComponent, which must be a
                // Message.
                val replyTo = (component.appComponent as Message).replyTo
                // The message carries a fixed what code and, in its data Bundle, a fixed error
                // code under a fixed key.
                val message = Message.obtain(null, 5001).apply {
                    data = Bundle().apply {
                        putInt(
                            "com.meldetor.ipc.auth.error_code",
                            6000
                        )
                    }
                }

                // Messenger.send can throw RemoteException when the receiving side is gone; it is
                // not caught here.
                replyTo.send(message)
                return Unit
            }
        }
    }
}
