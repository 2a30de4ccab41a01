package extensions

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Common window set-up of the screens: content is laid out edge to edge, behind the system bars;
 * the screens apply the bar insets themselves.
 */
object ActivitySetup {
    fun setUp(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
