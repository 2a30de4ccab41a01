/*
 * Adapts one object to a session controller callback, a listener callback and a task queue
 * callback, and holds two static helpers for strings and flags. invoke branches on variant:
 * variant 2 reports a release timeout as a player error, and any other variant only casts the
 * listener. The task callback runs the task at once on the calling thread and ignores the queue
 * and flag.
 */
package app.media

import android.os.RemoteException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import app.events.ListenerCallback
import app.flags.FlagStore
import app.playback.PlaybackListener
import app.tasks.TaskQueue

// [variant] selects what invoke does with the listener it is given.
class PlayerReleaseHandler(val variant: Int) : androidx.media3.session.s_2.f_2, ListenerCallback.Listener, TaskQueue.Callback {

    /**
     * Ignores both arguments and always yields variant 3.
     */
    constructor(event: PlaybackListener.Event, index: Int) : this(3)

    override fun onTask(task: TaskQueue.Task, queue: TaskQueue, flag: Boolean) {
        task.run()
    }

    @Throws(RemoteException::class)
    override fun c(controller: androidx.media3.session.r_2.c_2, index: Int) {
        // Forwards the index unchanged; a RemoteException from the controller reaches the caller,
        // as declared.
        controller.a(index)
    }

    override fun invoke(listener: Any?) {
        when (variant) {
            // Only variant 2 builds an error, and the listener must then be a
            // PlayerCallbacks.Listener or the cast throws.
            2 -> (listener as PlayerCallbacks.Listener).onPlayerError(
                ExoPlaybackException(
                    2,
                    ExoTimeoutException("Player release timed out."),
                    1003
                )
            )
            else -> listener as PlaybackListener
        }
    }

    companion object {
        @JvmStatic
        fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
            // Appends in argument order, so concat5("a", "b", "c", "d", "e") holds "abcde"; the
            // builder is returned so callers can keep appending.
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        @JvmStatic
        fun requireFlag(values: FlagStore.Snapshot, index: Int, message: String): Boolean {
            // A null flag becomes a NullPointerException whose message is the given name followed
            // by " must not be null"; otherwise the flag itself is returned.
            val value = values.getFlag(index)
            return value ?: throw NullPointerException("$message must not be null")
        }
    }
}
