/*
 * Routes calls from many callback interfaces to one captured target object. Only the three call
 * methods read kind to choose which type to cast the target to, while accept, apply_2, c, d,
 * onFailure and test always cast it the same way. No cast happens at construction, so a target of
 * the wrong type fails with ClassCastException only when the callback fires. Result casts such as
 * as Boolean or as Float also check what the target returned, so the target's output must match
 * the chosen kind.
 */
package app.playlist

import androidx.credentials.playservices.HiddenActivity
import qualarel.com.zumbacommons.extensions.mapValue
import audioplayer.AudioPlayerCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import details.PlaylistPresenterFunction
import app.music.download.ActionFunction
import events.PlayerEventFunction
import player.VideoPlayerMedia
import view.quicktips.QuickTipsPageListener
import selection.VideoSelectorFunction
import state.DownloadResult
import app.view.callbacks.TipListCallback
import app.videos.options.PlayMusicVisibilityAction

// Adapts a captured function to several callback interfaces; kind picks the behaviour.
class CallbackAdapter(
    val target: Any?,
    val kind: Int

) : Ec.b_2, Ec.g_2, Ec.h_2, ea.o_2, ea.p_2, OnFailureListener, z7.a_2.a_3, ea.g_2, Ec.i_2 {
    override fun accept(p0: Any?) {
        val b0 = target as TipListCallback

        b0.invoke(p0)
    }

    override fun apply_2(p0: Any?): Any? {
        val b0 = target as PlaylistFunctionRouter

        // Throws ClassCastException if the router's result is not a DownloadResult; otherwise the
        // value is returned as is.
        return b0.invoke(p0) as DownloadResult
    }

    override fun c(p0: z7.b_2) {
        val b0 = target as CrashlyticsRemoteConfigListener

        // Forwards both the listener and the argument to RemoteConfigDeferredProxy.a without
        // looking at kind.
        RemoteConfigDeferredProxy.a(b0, p0)
    }

    override fun call(p0: Any?): Any? {
        when (kind) {
            1 -> {
                val b0 = target as AudioPlayerCallback

                return b0.invoke(p0) as Float
            }

            3 -> {
                val b0 = target as PlaylistFunctionRouter

                return b0.invoke(p0) as Boolean
            }

            9 -> {
                val b0 = target as TipListCallback

                return b0.invoke(p0) as VideoPlayerMedia
            }

            10 -> {
                val b0 = target as PlaylistFunctionRouter

                return b0.invoke(p0) as Boolean
            }

            else -> {
                val b0 = target as TipListCallback

                // Any kind other than 1, 3, 9 and 10 lands here, including 0 and negative values,
                // and the result is returned without a cast.
                return b0.mapValue(p0)
            }
        }
    }

    override fun d(p0: Any?, p1: Any?, p2: Any?): Any? {
        val b0 = target as VideoSelectorFunction

        return b0.invoke(p0, p1, p2) as List<*>
    }

    override fun onFailure(p0: Exception) {
        val b0 = target as HiddenActivity
        // Example: an ApiException whose statusCode is in Y.a_2.a gives GET_INTERRUPTED, while any
        // other ApiException, or an exception of another class, gives GET_NO_CREDENTIALS.
        val errorType = if (p0 is ApiException &&
            p0.statusCode in Y.a_2.a
        ) {
            "GET_INTERRUPTED"
        } else {
            "GET_NO_CREDENTIALS"
        }
        // The !! throws NullPointerException if the activity's a is null, so nothing is reported
        // in that case; the exception message is put into the text even when it is null.
        b0.a(b0.a!!, errorType, "During begin sign in, failure response from one tap: ${p0.message}")
    }

    override fun test(p0: Any?): Boolean {
        val b0 = target as PlaylistFunctionRouter

        return b0.invoke(p0) as Boolean
    }

    override fun call(p0: Any?, p1: Any?): Any? {
        when (kind) {
            2 -> {
                val b0 = target as PlaylistPresenterFunction

                return b0.invoke(p0, p1) as Boolean
            }

            else -> {
                val b0 = target as PlayerEventFunction

                return b0.invoke(p0, p1) as Boolean
            }
        }
    }

    /**
     * Kinds 4, 6 and 16 and every unlisted kind all invoke a TipListCallback the same way, while
     * the other listed kinds each expect a different target type.
     */
    override fun call_2(p0: Any?) {
        when (kind) {
            0 -> {
                val b0 = target as ActionDispatcher

                b0.invoke(p0)
            }

            4 -> {
                val b0 = target as TipListCallback

                b0.invoke(p0)
            }

            5 -> {
                val b0 = target as QuickTipsPageListener

                b0.invoke(p0)
            }

            6 -> {
                val b0 = target as TipListCallback

                b0.invoke(p0)
            }

            11 -> {
                val b0 = target as ActionFunction

                b0.invoke(p0)
            }

            13 -> {
                val b0 = target as PlayMusicVisibilityAction

                b0.invoke(p0)
            }

            16 -> {
                val b0 = target as TipListCallback

                b0.invoke(p0)
            }

            else -> {
                val b0 = target as TipListCallback

                b0.invoke(p0)
            }
        }
    }
}
