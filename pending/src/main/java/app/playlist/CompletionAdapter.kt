package app.playlist

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.X_2
import player.AudioPlayer
import remote.FunctionRouterDownload
import result.Outcome
import search.SearchScreenFunction
import lists.PlaylistListFunction
import util.logDebug
import app.videos.options.AddToPlayerAction
import zumba.com.syncplay.workers.LogoutWorker.LogoutSubjectSetter

// Adapts a captured target to several callback interfaces; kind picks the behaviour.
class CompletionAdapter(
    val target: Any?,
    val kind: Int

) : Ec.b_2, Ec.g_2, ea.o_2, OnCompleteListener<Any?>, ea.g_2, Ec.h_2 {
    override fun accept(p0: Any?) {
        val b0 = target as SearchScreenFunction

        b0.invoke(p0)
    }

    /**
     * Kind 3 expects a FunctionRouterDownload target; every other kind forwards to a
     * TabFunctionRouter with no cast on the result.
     */
    override fun apply_2(p0: Any?): Any? {
        when (kind) {
            3 -> {
                val b0 = target as FunctionRouterDownload

                return b0.invoke(p0) as Y9.p_2<*>
            }

            else -> {
                val b0 = target as TabFunctionRouter

                return b0.invoke(p0)
            }
        }
    }

    override fun call(p0: Any?, p1: Any?): Any? {
        val b0 = target as PlaylistListFunction

        return b0.invoke(p0, p1) as List<*>
    }

    /**
     * Kind 10 completes the waiting task with null whether or not p0 succeeded; all other kinds
     * report a token refresh to the emitter.
     */
    override fun onComplete(p0: Task<Any?>) {
        when (kind) {
            10 -> {
                val b0 = target as X_2.a_2

                // trySetResult does not throw if that task was already completed.
                b0.b.trySetResult(null)
            }

            else -> {
                val emitter = target as rx.c_2<Any?>
                // A failed task throws from getResult, so only read it on success.
                val result = (if (p0.isSuccessful) p0.result else null) as U6.b_2?
                val token = result?.a
                // Success needs both a successful task and a non-null token. Either way only
                // onNext is called, so a failure travels as an Outcome value and does not end the
                // stream.
                if (p0.isSuccessful && token !=
                    null
                ) {
                    emitter.onNext(Outcome.success(Unit))
                    "Token refreshed $token"
                    logDebug("FirebaseAuthenticator")
                } else {
                    // A successful task with no token lands here too; its exception is null, so
                    // the message ends in "null".
                    emitter.onNext(
                        Outcome(
                            null,
                            Throwable(
                                "Couldn't refresh firebase token. ${p0.exception?.message}",
                                p0.exception
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Kinds 1 and 2 need a TabFunctionRouter of a kind that returns Boolean (its kinds 1, 2, 3 or
     * 6), or the cast throws.
     */
    override fun call(p0: Any?): Any? {
        when (kind) {
            1 -> {
                val b0 = target as TabFunctionRouter

                return b0.invoke(p0) as Boolean
            }

            2 -> {
                val b0 = target as TabFunctionRouter

                return b0.invoke(p0) as Boolean
            }

            else -> {
                val b0 = target as SearchScreenFunction

                return b0.invoke(p0) as rx.d_2<*>
            }
        }
    }

    /**
     * Kinds 4, 6, 7 and 11 all forward to a SearchScreenFunction; kind 0 ignores p0 and only
     * injects; unlisted kinds drive the AudioPlayer.
     */
    override fun call_2(p0: Any?) {
        when (kind) {
            0 -> {
                val b0 = target as ScreenConfig

                b0.inject()
            }

            4 -> {
                val b0 = target as SearchScreenFunction

                b0.invoke(p0)
            }

            6 -> {
                val b0 = target as SearchScreenFunction

                b0.invoke(p0)
            }

            7 -> {
                val b0 = target as SearchScreenFunction

                b0.invoke(p0)
            }

            8 -> {
                val b0 = target as AddToPlayerAction

                b0.invoke(p0)
            }

            9 -> {
                val b0 = target as LogoutSubjectSetter

                b0.invoke(p0)
            }

            11 -> {
                val b0 = target as SearchScreenFunction

                b0.invoke(p0)
            }

            else -> {
                val b0 = target as AudioPlayer
                b0.bugLog.logInfo("AudioPlayer: trackChangedAndReadyToPlay")
                b0.logError("lol trackChangedAndReadyToPlay for track ${b0.currentTrack()}")
                // Buffering is reported false before the controls are prepared and playback
                // starts.
                b0.playerState.isBuffering.onNext(false)
                b0.controls().prepare()
                b0.player.play()
            }
        }
    }
}
