package app.adapters3

import app.player.ui.ErrorLogger
import com.google.firebase.datatransport.TransportRegistrar
import kotlin.jvm.internal.Intrinsics

class TransportHelper : F0.n_2.a_2, W6.d_2 {

    /**
     * Component creation is delegated entirely to TransportRegistrar for the given container.
     */
    override fun a(
        container: W6.s_2,
    ): Any? = TransportRegistrar.b(container)

    override fun invoke(p1: Any?) {
        p1 as M0.b_2
    }

    companion object {
        @JvmStatic
        fun reportError(
            throwable: Throwable,
            logger: ErrorLogger,
            error: String?,
            message: String,
        ) {
            throwable.message
            // Throws if error is null, with message used as the parameter name in the exception.
            Intrinsics.checkNotNullParameter(error, message)
        }
    }
}
