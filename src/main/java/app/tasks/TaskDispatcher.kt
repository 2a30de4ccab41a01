package app.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Dispatches tasks to the main thread; a task posted from the main thread runs at once.
 */
class TaskDispatcher : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else handler.post(command)
    }
}
