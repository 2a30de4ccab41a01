/*
 * Serves two bindings chosen by id, and each get() builds a new object. Id 0 wraps the provided
 * Context in a DownloadErrorHandler. Any other id treats the input as a directory and creates an
 * OkHttp Cache in its "cache" subfolder, limited to 150 × 1024 × 1024 = 157,286,400 bytes.
 */
package app.download2

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Cache
import java.io.File

class ErrorHandlerFactory(module: Any?, val inputProvider: Provider<*>, val id: Int) : Factory<Any> {

    override fun get(): Any {
        when (this.id) {
            0 -> return DownloadErrorHandler(context = inputProvider.get() as Context)
            else -> return Cache(File(inputProvider.get() as File, "cache"), (150 * 1024 * 1024).toLong())
        }
    }
}
