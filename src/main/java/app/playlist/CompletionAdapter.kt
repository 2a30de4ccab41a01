/*
 * Adapts one captured target to Rx, Task and local function callbacks. The private typealiases
 * make the casts check only that the target is a function of the right arity, because generic
 * parameter types are erased. onComplete, apply_2, call(p0) and call_2 read kind, while accept and
 * call(p0, p1) ignore it. Kind 10 and the default branch of onComplete pass a Task's completion on
 * to a TaskCompletionSource or an Rx emitter.
 */
package app.playlist

import androidx.fragment.app.Fragment
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.logging.AppLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.GetTokenResult
import dagger.android.support.AndroidSupportInjection
import io.reactivex.functions.Consumer
import player.AudioPlayer
import rxresponse.Outcome
import app.videos.options.AddToPlayerAction

// The targets' roles; each target is a plain function.
private typealias SearchScreenFunction = (Any?) -> Any?
private typealias FunctionRouterDownload = (Any?) -> Any?
private typealias PlaylistListFunction = (Any?, Any?) -> Any?
private typealias LogoutSubjectSetter = (Any?) -> Any?

// Adapts a captured target to several callback interfaces; kind picks the behaviour.
class CompletionAdapter(
    val target: Any?,
    val kind: Int

) : Action1<Any?>, Func1<Any?, Any?>, OnCompleteListener<Any?>, Consumer<Any?>, Func2<Any?, Any?, Any?> {
    override fun accept(p0: Any?) {
        val b0 = target as SearchScreenFunction

        b0.invoke(p0)
    }

    fun apply_2(p0: Any?): Any? {
        when (kind) {
            3 -> {
                val b0 = target as FunctionRouterDownload

                // Kind 3 requires the function to return a Flowable, and other kinds return the
                // TabFunctionRouter result without a cast.
                return b0.invoke(p0) as io.reactivex.Flowable<*>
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

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(p0: Task<Any?>) {
        when (kind) {
            10 -> {
                val b0 = target as TaskCompletionSource<Any?>

                // Completes the source with null whatever the task's outcome; trySetResult returns
                // false instead of throwing if the source was already completed.
                b0.trySetResult(null)
            }

            else -> {
                val emitter = target as rx.Emitter<Any?>
                // A failed task throws from getResult, so only read it on success.
                val result = (if (p0.isSuccessful) p0.result else null) as GetTokenResult?
                val token = result?.token
                // Success needs both a successful task and a non-null token. A successful task
                // whose token is null goes to the error branch with a null exception, so the
                // message ends in null and the cause is null.
                if (p0.isSuccessful && token !=
                    null
                ) {
                    emitter.onNext(Outcome.success(Unit))
                    AppLogger.debug("FirebaseAuthenticator", "Token refreshed $token")
                } else {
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

    override fun call(p0: Any?): Any? {
        when (kind) {
            1 -> {
                val b0 = target as TabFunctionRouter

                // Kinds 1 and 2 behave the same, casting the router's result to Boolean.
                return b0.invoke(p0) as Boolean
            }

            2 -> {
                val b0 = target as TabFunctionRouter

                return b0.invoke(p0) as Boolean
            }

            else -> {
                val b0 = target as SearchScreenFunction

                return b0.invoke(p0) as rx.Observable<*>
            }
        }
    }

    override fun call_2(p0: Any?) {
        when (kind) {
            0 -> {
                val b0 = target as Fragment

                // Injects dependencies into the fragment and ignores the argument.
                AndroidSupportInjection.inject(b0)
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

                // Void has no instances, so only null passes this cast and any other argument
                // throws ClassCastException.
                b0.invoke(p0 as Void?)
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
                // Every kind not listed above, including 1, 2, 3, 5 and 10, treats the target as
                // the AudioPlayer and readies and plays the current track.
                val b0 = target as AudioPlayer
                b0.bugLog.logInfo("AudioPlayer: trackChangedAndReadyToPlay")
                b0.logError("lol trackChangedAndReadyToPlay for track ${b0.currentTrack()}")
                b0.playerState.isBuffering.onNext(false)
                b0.controls().prepare()
                b0.player.play()
            }
        }
    }
}
