/*
 * A Runnable choosing by type. Type 0 hands a media button Intent to a session together with a
 * controller, and any other type reports batch progress to a RequestBatch callback.
 */
package app.tasks

import android.content.Intent
import android.os.Bundle
import mediacommon.MediaLog
import sdk.ProgressTracker
import sdk.RequestBatch
import sessionmanager.SessionManager

class MediaButtonRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val session = first as androidx.media3.session.s_2
                val intent = second as Intent
                val sessionFlag = androidx.media3.session.v_2.r
                var controller = session.d()
                // When session.d() returns null, a controller is built from the intent's component
                // package. If the intent has no component, the fixed MediaSessionService name is
                // used instead, with the remaining arguments passed as given.
                if (controller == null) {
                    val component = intent.component
                    val packageName = if (component != null) component.packageName
                    else "androidx.media3.session.MediaSessionService"
                    controller = androidx.media3.session.r_2.d_2(
                        SessionManager.RemoteUserInfo(packageName, -1, -1),
                        1003001300,
                        3,
                        false,
                        null,
                        Bundle.EMPTY
                    )
                }
                // A false result from session.o is only logged as a warning. The intent is not
                // retried or passed elsewhere.
                if (!session.o(controller, intent)) {
                    MediaLog.warn("MSessionService", "Ignored unrecognized media button intent.")
                }
            }
            else -> {
                val callback = first as RequestBatch.Callback
                // second is cast only to check its type, and callback must also be a
                // ProgressCallback or the cast throws.
                second as ProgressTracker
                (callback as RequestBatch.ProgressCallback).onBatchProgress()
            }
        }
    }
}
