/*
 * Kind 0 extracts the CategoryMediaResult stored under select_result in an ActivityResult's
 * intent. Kind 1 asserts that a String is non-null, and any other kind registers system-bar insets
 * whose settings are handed to InsetTypesConfigFunction(2).
 */
package app.cache.callbacks

import androidx.core.view.WindowInsetsCompat
import app.activity.results.ActivityResult
import app.insets.InsetsBuilder
import app.insets.config.InsetTypesConfigFunction
import zumba.com.syncplay.view.categories.select.CategoryMediaResult

/** Shared function object; [kind] selects which mapping or insets setup it performs. */
class SelectResultFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return if (kind != 0) {
            when (kind) {
                1 -> {
                    val it = p1 as String?
                    it!!
                }
                else -> {
                    val it = p1 as InsetsBuilder
                    it.type(WindowInsetsCompat.Type.systemBars()) { InsetTypesConfigFunction(2).invoke(this) }
                    Unit
                }
            }
        } else {
            val it = p1 as ActivityResult
            // Throws NullPointerException when the result carries no Intent data.
            it.data!!.getSerializableExtra("select_result") as CategoryMediaResult
        }
    }
}
