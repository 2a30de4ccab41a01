package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one kind of worker, with its dependencies.
 */
interface WorkerFactory {
    fun createWorker(context: Context, params: WorkerParameters): ListenableWorker
}
