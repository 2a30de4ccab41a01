package colors

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Resolves a colour resource against the context's theme.
 */
object ColorHelper {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
