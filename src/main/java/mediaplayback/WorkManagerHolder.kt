package mediaplayback

import androidx.work.WorkManager

/**
 * Only holds the given WorkManager and adds no behaviour of its own.
 */
class WorkManagerHolder(val workManager: WorkManager)
