/*
 * Builds a LogoutWorker from the worker context and parameters, handing every worker the same
 * TokenSyncManager given at construction.
 */
package app.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.repository.TokenSyncManager
import app.workmanager.ChildWorkerFactory
import zumba.com.syncplay.workers.LogoutWorker

/** Creates [LogoutWorker]s. */
class LogoutWorkerFactory(val tokenDao: TokenSyncManager) : ChildWorkerFactory {
    override fun create(
        context: Context,
        params: WorkerParameters
    ): ListenableWorker {
        // Each call makes a new worker.
        return LogoutWorker(context, params, tokenDao)
    }
}
