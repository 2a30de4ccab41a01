/*
 * Turns a throwable into a user-facing error string and logs it along the way. Every non-null
 * throwable is logged first. A SocketTimeoutException then gets an extra wrapped log entry that
 * carries its joined cause messages. IOExceptions map to a fixed IO message; everything else goes
 * to the lazily built ErrorMessageMapper. Only when the mapper returns null is the failure
 * wrapped, logged, possibly sent to Crashlytics, and answered with the unknown-error string.
 */
package app.player.ui

import android.content.res.Resources
import android.util.Log

import app.errors.ErrorMessageMapper
import app.lazyinit.LazyFactory

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.net.SocketTimeoutException

import zumba.com.syncplay.R

object ErrorHandler {
    /**
     * Built by LazyFactory from an ErrorMapperInitializer; its value is cast to ErrorMessageMapper
     * when a non-IO throwable needs a message.
     */
    val errorMapper = LazyFactory.create(ErrorMapperInitializer())

    fun getErrorMessage(throwable: Throwable?, resources: Resources): String {
        // Used only inside the log messages, where its string form fills the tag text.
        val playerStateHolder = PlayerStateHolder
        throwable?.let {
            Log.e("ErrorHandler", "tag: $playerStateHolder", it)
        }

        if (throwable is SocketTimeoutException) {
            // Joins the messages of the throwable and up to three of its causes
            val fullMessage = buildString {
                var currentThrowable: Throwable? = throwable
                var depth = 0
                // Joins at most four messages and stops early at a throwable that is its own
                // cause. For example, A caused by B, with no further cause, gives ". a. b".
                while (depth < 4 && currentThrowable != null) {
                    append(". ")
                    append(currentThrowable.message ?: "")
                    if (currentThrowable.cause == currentThrowable) break
                    currentThrowable = currentThrowable.cause
                    depth++
                }
            }
            val errorLog = "TAG: ErrorHandler , message: SocketTimeoutException , throwable message: $fullMessage throwable class: ${throwable.javaClass.name}"
            val throwableWithMessage = Throwable(errorLog, throwable)

            if (!CommonUtils.isNetworkError(throwable) && !CommonUtils.isNetworkError(throwable.cause) && !CommonUtils.isNetworkError(throwable.cause?.cause)) {
                FirebaseCrashlytics.getInstance().recordException(throwableWithMessage)
            }
            Log.e("ErrorHandler", "tag: $playerStateHolder", throwableWithMessage)
        }

        // A SocketTimeoutException is also an IOException, so after its extra logging it still
        // gets the IO message.
        return if (throwable is IOException) {
            resources.getString(R.string.error_message_IO_exception)
        } else {
            (errorMapper.value as ErrorMessageMapper).messageFor(throwable) ?: run {
                // A null throwable gives an empty message, and the log text then has no class
                // name.
                val fullMessage = if (throwable != null) {
                    buildString {
                        var currentThrowable: Throwable? = throwable
                        var depth = 0
                        while (depth < 4 && currentThrowable != null) {
                            append(". ")
                            append(currentThrowable.message ?: "")
                            if (currentThrowable.cause == currentThrowable) break
                            currentThrowable = currentThrowable.cause
                            depth++
                        }
                    }
                } else {
                    ""
                }
                val errorLog = if (throwable != null) {
                    "TAG: ErrorHandler , message: Other error , throwable message: $fullMessage throwable class: ${throwable.javaClass.name}"
                } else {
                    "TAG: ErrorHandler , message: Other error , throwable message: $fullMessage"
                }
                val throwableWithMessage = Throwable(errorLog, throwable)

                // Crashlytics gets the wrapper only when neither the throwable nor its first two
                // causes is a ConnectException, UnknownHostException or SocketTimeoutException.
                if (!CommonUtils.isNetworkError(throwable) && !CommonUtils.isNetworkError(throwable?.cause) && !CommonUtils.isNetworkError(throwable?.cause?.cause)) {
                    FirebaseCrashlytics.getInstance().recordException(throwableWithMessage)
                }
                Log.e("ErrorHandler", "tag: $playerStateHolder", throwableWithMessage)
                resources.getString(R.string.error_message_unknown_error)
            }
        }
    }
}
