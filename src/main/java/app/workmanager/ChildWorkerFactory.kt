/*
 * Lets a worker factory implement only create, since createWorker forwards its context and
 * parameters there, so callers that use the WorkerFactory method get the same worker.
 */
package app.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import workers.WorkerFactory

/**
 * A [WorkerFactory] that names its method create.
 */
interface ChildWorkerFactory : WorkerFactory {
    fun create(context: Context, params: WorkerParameters): ListenableWorker

    override fun createWorker(context: Context, params: WorkerParameters): ListenableWorker = create(context, params)
}
