/*
 * Stops a recording by clearing the controller's capture flags and times, cancelling and awaiting
 * its capture job, deleting cached files, and then reporting cancellation.
 */
package app.norlavo

class CancelRecordingTask(private val recorder: CaptureController) {
    suspend fun run() {
        recorder.isActive = false
        recorder.lastCaptureTime = 0L
        recorder.captureStartTime = 0L

        val job = recorder.captureJob
        job?.cancel()
        // Joining waits until the job has finished, so no capture writes a file after the cleanup
        // below.
        job?.join()

        // With keepMillis 0 the cutoff is now, so every digit-named cache file up to the current
        // time is removed.
        recorder.fileManager.deleteOldFiles(System.currentTimeMillis(), 0)

        recorder.onCancelled(null)
    }
}
