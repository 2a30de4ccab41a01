/*
 * Runs a callback after a WorkManager job succeeds by observing its WorkInfo LiveData, scoped to
 * the lifecycle of the controller's current activity.
 */
package app.survey

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.UUID

// Calls onComplete once the work with the given id has succeeded, observed for the current activity.
internal fun listenForWorkComplete(workId: UUID, onComplete: () -> Unit) {
    // The main dispatcher is used because LiveData.observe must be called on the main thread.
    GlobalScope.launch(Dispatchers.Main) {
        try {
            val activity = SprigWebController.activityReference?.get()
            // With no current activity nothing is observed, so onComplete never fires.
            if (activity != null) {
                val workManager = WorkManager.getInstance(SprigWebController.context)
                // The observation ends when the activity is destroyed, so a success reported after
                // that is missed.
                workManager.getWorkInfoByIdLiveData(workId).observe(activity, WorkSucceededObserver(onComplete))
            }
        } catch (e: Throwable) {
            SprigWebController.logger.error(
                "Error listening for work completion",
                details = e.message ?: "",
                stackTrace = e.stackTraceToString()
            )
        }
    }
}

/**
 * Only SUCCEEDED triggers the callback; failed or cancelled work and null infos are ignored.
 */
@Suppress("FunctionName")
private fun WorkSucceededObserver(onComplete: () -> Unit) = Observer<WorkInfo?> { workInfo ->
    if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
        onComplete()
    }
}
