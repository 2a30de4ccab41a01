/*
 * Copies the cache files whose all-digit names fall in an inclusive numeric range into a new
 * randomly named subdirectory, then passes that directory's path to the callback. The callback
 * gets null instead when the cache or the new directory cannot be obtained, or when any copy
 * throws. On a failed copy, the partly filled directory is deleted and the error is logged.
 */
package app.norlavo

import app.stacktrace.ErrorLogger
import java.io.File
import java.util.UUID

class CopyFilesTask(
    private val manager: FileManager,
    private val callback: AsyncCallback<String>,
    private val rangeStart: Long,
    private val rangeEnd: Long
) {

    suspend fun run() {
        val cacheDir = manager.getCacheDir()
        if (cacheDir == null) {
            callback.invoke(null)
            return
        }

        val dirName = UUID.randomUUID().toString()
        val newDir = manager.getSubDirectory(dirName)
        if (newDir == null) {
            callback.invoke(null)
            return
        }

        val rangeFilter = DigitsRangeFilter(rangeStart, rangeEnd)

        val srcDir = manager.getCacheDir()
        // If listing returns null, nothing is copied and the empty new directory's path is still
        // reported.
        val files = srcDir?.list(rangeFilter) ?: emptyArray()

        val result = try {
            for (name in files) {
                val srcFile = File(cacheDir, name)
                val destFile = File(newDir, name)
                srcFile.copyTo(destFile)
            }

            newDir.path
        } catch (e: Throwable) {
            // Deleting the directory means a failed copy leaves no partial result behind.
            newDir.deleteRecursively()

            val mgr = manager
            val msg = e.message
            ErrorLogger.logError(
                mgr.logger,
                "Error copying files",
                null,
                msg ?: "",
                e.stackTraceToString(),
                50
            )

            null
        }

        callback.invoke(result)
    }
}
