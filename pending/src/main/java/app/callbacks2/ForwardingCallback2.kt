/*
 * Adapts one captured target to several callback interfaces, casting target per method and
 * forwarding the argument. In call and perform, kind chooses which type target must have. create
 * builds an empty EnumMap keyed by an enum class taken from a reflected generic type. onFailure
 * turns a failed credential request into an error-type string before passing it to the activity.
 */
package app.callbacks2

import androidx.credentials.playservices.HiddenActivity

import qualarel.com.zumbacommons.extensions.callDoOnFirstAction

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.JsonIOException

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap

import app.playlist2.PlaybackLambda
import app.playlist.ui.SongMatchFunction
import app.search.SearchFragment
import app.videos.options.ShowChoreoNotesAction
import app.videos.options.VideoOptionsFragment
import app.view.callbacks.SwitchFunction5
import app.view.callbacks.TipListFragment
import app.cache.functions.Func1
import app.cache.functions.Action1
import crossfade.CrossfadeDialog
import credentialerrors.ErrorCodes
import factories.InstanceFactory
import listeners.ListenerGroup
import mirorix.MiroRixFragment
import player.MappingFunction
import playerevents.PlayerEvents
import reactive.Consumer
import reactive.Function
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity

// One adapter for many callback interfaces; [kind] picks the behaviour where several uses share a method,
// [target] is the captured object the callback works on.
class ForwardingCallback2(val target: Any?, val kind: Int) : Func1, Action1, ListenerGroup.Event, Function, OnFailureListener, Consumer, InstanceFactory
{
    // EnumMap<Day, String> yields an empty map keyed by Day. A raw EnumMap, or a first argument
    // that is not a Class such as a wildcard or type variable, throws JsonIOException.
    override fun create(): Any {
        val type = target as Type
        return if (type is ParameterizedType) {
            val elementType = type.actualTypeArguments[0]
            if (elementType is Class<*>) {
                // Only argument 0, the key type, is read; the value type argument plays no part
                // because EnumMap needs just the key class.
                EnumMap<Nothing, Any?>(elementType as Class<Nothing>)
            } else {
                throw JsonIOException("Invalid EnumMap type: $type")
            }
        } else {
            throw JsonIOException("Invalid EnumMap type: $type")
        }
    }

    override fun apply(t: Any): Any? {
        val p = target as MappingFunction
        return p.invoke(t)
    }

    override fun accept(t: Any?) {
        val p = target as SwitchFunction5
        p.invoke(t)
    }

    // Kinds 1 and 11 both run a PlaybackLambda, 0 a PlaylistScreenFunction, 7 a SongMatchFunction
    // and 14 a MappingFunction. Any other kind, such as 3 or 8, expects a FunctionDispatcher, so
    // kind must agree with the target the instance was built with.
    override fun call(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val l = target as PlaylistScreenFunction
                l.invoke(t)
            }
            1 -> {
                val l = target as PlaybackLambda
                l.invoke(t)
            }
            11 -> {
                val l = target as PlaybackLambda
                l.invoke(t)
            }
            14 -> {
                val l = target as MappingFunction
                l.invoke(t)
            }

            7 -> {
                val p = target as SongMatchFunction
                p.invoke(t)
            }
            else -> {
                val p = target as FunctionDispatcher
                p.invoke(t)
            }
        }
    }

    // Most kinds, including every unmatched one, expect a PlaybackLambda target. Kinds 10 and 12
    // expect a ShowChoreoNotesAction instead, and 12 goes through callDoOnFirstAction rather than
    // calling invoke directly.
    override fun perform(t: Any?) {
        val p = target;

        when (kind) {
            2 -> {
                p as PlaybackLambda;

                TipListFragment.Companion;

                p.invoke(t)
            }
            4 -> {
                p as PlaybackLambda

                QuickTipsActivity.NO_FLAGS;

                p.invoke(t)
            }
            5 -> {
                p as PlaybackLambda
                SearchFragment.Companion;

                p.invoke(t)
            }
            8 -> {
                p as PlaybackLambda
                MiroRixFragment.TAG;

                p.invoke(t)
            }
            10 -> {
                p as ShowChoreoNotesAction
                VideoOptionsFragment.TAG;

                p.invoke(t)
            }
            12 -> {
                p as ShowChoreoNotesAction
                p.callDoOnFirstAction(t)
            }
            13 -> {
                p as PlaybackLambda
                CrossfadeDialog.Companion;

                p.invoke(t)
            }
            else -> {
                p as PlaybackLambda
                p.invoke(t)
            }
        }
    }

    // Passes target's L value to the listener's onSettingsChanged; the argument must be a
    // PlayerEvents.Listener.
    override fun invoke(o: Any?) {
        val t = target as androidx.media3.session.z_2
        (o as PlayerEvents.Listener).onSettingsChanged(t.L)
    }

    // An ApiException whose status code is in ErrorCodes.interruptedStatusCodes maps to
    // GET_INTERRUPTED. Any other ApiException, and any other exception such as an IOException,
    // maps to GET_NO_CREDENTIALS.
    override fun onFailure(p0: Exception) {
        val t = target as HiddenActivity
        HiddenActivity.c;

        val errorType =
            when (p0) {
                is ApiException -> {
                    if (ErrorCodes.interruptedStatusCodes.contains(p0.statusCode)) {
                        "GET_INTERRUPTED"
                    } else {
                        "GET_NO_CREDENTIALS"
                    }
                }
                else -> {
                    "GET_NO_CREDENTIALS"
                }
            }

        // The exception message is appended to a fixed description before being passed on. If the
        // activity's a field is null at this point, the !! throws NullPointerException.
        t.a(t.a!!, errorType, "During get sign-in intent, failure response from one tap: " + p0.message)
    }
}
