package app.adapters3

import app.player.ui.ErrorLogger
import kotlin.jvm.internal.Intrinsics

/**
 * Two library-internal lambdas merged into this class (a Firebase transport component factory and
 * an empty media3 analytics listener event) are not kept: their libraries offer no public API for
 * them.
 */
class TransportHelper {

    companion object {
        /**
         * message defaults to "tag", the category the other reporters use (see LogReporter).
         */
        @JvmStatic
        fun reportError(
            throwable: Throwable,
            logger: ErrorLogger,
            error: String?,
            message: String = "tag",
        ) {
            throwable.message
            // Throws if error is null, with message used as the parameter name in the exception.
            Intrinsics.checkNotNullParameter(error, message)
        }

        /** [reportError] under the name PlayServicesDismissListener calls. */
        @JvmStatic
        fun report(throwable: Throwable, logger: ErrorLogger, error: String?, message: String) =
            reportError(throwable, logger, error, message)
    }
}
