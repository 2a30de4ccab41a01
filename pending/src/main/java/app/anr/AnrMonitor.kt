/*
 * Scans the ActivityManager's error-state processes for NOT_RESPONDING entries with this app's uid
 * and reports the main thread's current stack, as a JSON array of frame strings, through
 * b_2.a_2.a(...).b(). lastStackTrace keeps the same stack from being sent twice in a row.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import facebook.logging.b_2
import facebook.logging.f_2
import java.util.concurrent.Executors
import k4.a_2
import org.json.JSONArray
import tasks.IndexedTask

/**
 * Check if anr happen.
 */
object AnrMonitor {

    val uid = Process.myUid()
    val tracker = IndexedTask(1)
    val executor = Executors.newSingleThreadScheduledExecutor()
    var lastStackTrace = ""

    @JvmStatic
    fun reportAnrStacks(activityManager: ActivityManager) {
        if (a_2.b(AnrMonitor::class.java)) return
        try {
            // The list is null when no process is in error, hence the ?. below.
            val processes: List<ActivityManager.ProcessErrorStateInfo>? = activityManager.processesInErrorState
            processes?.forEach { info ->
                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.uid == uid) {
                    // The stack is read from this process's main thread at call time, not from the
                    // entry, so extra matches in one call yield the same string.
                    val mainThread = Looper.getMainLooper().thread
                    val traces = mainThread.stackTrace.map { it.toString() }
                    val descBuilder = JSONArray()
                    traces.forEach {
                        descBuilder.put(it)
                    }
                    val stackTrace = descBuilder.toString()
                    if (stackTrace != lastStackTrace) {
                        if (f_2.d(mainThread)) {
                            // This is set only when f_2.d accepts the thread, so a rejected stack
                            // is tried again on the next call.
                            lastStackTrace = stackTrace
                            b_2.a_2.a(info.shortMsg, stackTrace).b()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            a_2.a(AnrMonitor::class.java, e)
        }
    }
}
