/*
 * Flags a view for redaction when its runtime class name contains any of the configured strings as
 * a substring.
 */
package app.norlavo

import android.view.View
import com.userleap.internal.norlavo.ViewRedactor

internal class ClassNameRedactor (
  private val classNames: List<String>
): ViewRedactor {
  override fun shouldRedact(view: View): Boolean {
    return classNames.any { name ->
      view.javaClass.name.contains(name)
    }
  }
}
