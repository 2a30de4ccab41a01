/*
 * Wraps a captured target so it can be handed to several callback and function interfaces. Only
 * call and call_2 switch on kind, and the other methods always cast the target the same way. Some
 * branches ignore the argument and act only on state held by the target.
 */
package app.playlist

import qualarel.com.zumbacommons.extensions.combineValues
import browse.BrowseAction
import app.callbacks2.PlaylistPresenter
import downloads.PlaybackSessionFunction
import lists.PlaylistListFunction
import player.VideoPlayerMedia
import player.AudioPlayer
import playercommands.AudioCommand
import remote.CastCallback
import remote.RemoteFunction
import app.cast.RemoteRoutes
import search.SearchScreenFunction
import app.playlist2.VideoSelector

// Adapts a captured target to several callback interfaces; kind picks the behaviour.
class ResultAdapter(
    val target: Any?,
    val kind: Int

) : Ec.g_2, Ec.b_2, F0.n_2.a_2, t6.f_2, ea.o_2, Ec.h_2 {
    override fun apply_2(p0: Any?): Any? {
        val b0 = target as RemoteFunction

        return b0.invoke(p0)
    }

    override fun call(p0: Any?, p1: Any?): Any? {
        val b0 = target as PlaylistListFunction

        return b0.combineValues(p0, p1)
    }

    override fun invoke(p0: Any?) {
        // Passes the target into the argument's Q method, so the argument does the work and the
        // target is only a parameter.
        val b0 = target as C0.E_2

        (p0 as C0.F_2.c_2).Q(b0)
    }

    override fun call_2(p0: Any?) {
        when (kind) {
            1 -> {
                val b0 = target as PlaylistPresenter
                // The argument is ignored, and the command carries the presenter's selection as
                // read at call time.
                b0.audioSession.dispatch(
                    AudioCommand.PlayAudioCallback(
                        b0.selection
                    )
                )
            }

            2 -> {
                val b0 = target as RemoteRoutes
                // The argument must be an rx.c_2; it is wrapped in a CastCallback and handed to
                // router.a together with the route selector.
                val callback = CastCallback(
                    p0 as rx.c_2<Any?>
                )
                b0.router.a(b0.routeSelector, callback, 0)
            }

            3 -> {
                val b0 = target as BrowseAction

                b0.invoke(p0)
            }

            else -> {
                val b0 = target as PlaybackSessionFunction

                b0.invoke(p0)
            }
        }
    }

    override fun apply(p0: Any?): t6.q_2<*> {
        return androidx.media3.session.n_2.l(target as androidx.media3.session.n_2, p0 as K1.m_2)
    }

    override fun call(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val b0 = target as TabFunctionRouter

                return b0.invoke(p0) as Int
            }

            6 -> {
                // Kinds 6, 10 and 13 share the VideoSelector target but cast its result to
                // different types, so the kind must match what that selector returns.
                val b0 = target as VideoSelector

                return b0.invoke(p0) as rx.d_2<*>
            }

            8 -> {
                val b0 = target as BrowseAction

                return b0.invoke(p0) as rx.d_2<*>
            }

            9 -> {
                val b0 = target as SearchScreenFunction

                return b0.invoke(p0) as VideoPlayerMedia
            }

            10 -> {
                val b0 = target as VideoSelector

                return b0.invoke(p0) as Boolean
            }

            13 -> {
                val b0 = target as VideoSelector

                return b0.invoke(p0) as String
            }

            else -> {
                val b0 = target as AudioPlayer

                // If current() returns null, the safe call yields null and the result is false;
                // otherwise the result is true only when source() is non-null.
                return b0.queue.current()?.source() != null
            }
        }
    }
}
