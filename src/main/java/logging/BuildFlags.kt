package logging

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Build facts read at run time.
 */
object BuildFlags {

    /**
     * Whether the app is debuggable; false when no context is given.
     */
    fun isDebug(context: Context?): Boolean {
        val info = context?.applicationInfo ?: return false
        return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /** Whether debug behaviour is on: the app is debuggable ([isDebug]). */
    fun isEnabled(context: Context?): Boolean = isDebug(context)
}
