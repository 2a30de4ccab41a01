/*
 * Finds and lazily creates app-private directories under a fixed folder in the files dir, caching
 * the base directory once it exists. It also deletes cached files whose all-digit names are at or
 * below a time cutoff.
 */
package app.norlavo

import android.content.Context
import app.stacktrace.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.yield
import java.io.File

internal class FileManager (context: Context) {

  private var cacheDir: File? = null
  private val context = context.applicationContext
  val logger = ErrorLogger()
  val scope = CoroutineScope(Dispatchers.IO)

  fun getCacheDir(): File? {
    // A null result is not cached, so creation is tried again on the next call.
    return cacheDir ?: getSubDirectory(null).also {
      cacheDir = it
    }
  }

  fun getSubDirectory(path: String?): File? {
    val subPath = path?.takeIf { it.isNotEmpty() }?.run {
      "sprig" + File.separator + path
    } ?: "sprig"

    val dir = File(context.filesDir, subPath)
    // mkdir creates only the last path level, so a subdirectory cannot be made while the base
    // folder is missing.
    return if (dir.exists() || dir.mkdir()) {
      dir
    } else {
      null
    }
  }

  suspend fun deleteOldFiles(
    currentTime: Long,
    keepMillis: Long
  ) {
    val allFiles = getCacheDir()?.path

    // Example: currentTime 10000 and keepMillis 3000 give a cutoff of 7000, so files named 0
    // through 7000 are deleted.
    val deleteTime = currentTime - keepMillis
    val files = getCacheDir()?.list(
      DigitsRangeFilter(0, deleteTime)
    ) ?: emptyArray()

    files.forEach { name ->
      File(allFiles, name).delete()
      // Suspends between deletions so that cancelling the caller's coroutine can stop the loop.
      yield()
    }
  }

}
