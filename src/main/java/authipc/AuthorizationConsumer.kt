package authipc

import android.app.Service
import callbacks.ResultHandler
import extensions.Logger
import io.reactivex.functions.Consumer

/**
 * An accepted caller's request that gets no token (nobody is signed in to this app, or the profile could not be
 * read): the caller is answered 5001 with [ERROR_NO_TOKEN].
 */
internal class AuthorizationConsumer(
    private val callback: ResultHandler,
    private val service: Service
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Logger.log("AuthIpcService", "No token for the caller of ${service.packageName}: $error", null)
        callback.onError(ERROR_NO_TOKEN)
    }

    companion object {
        const val ERROR_NO_TOKEN = 1
    }
}
