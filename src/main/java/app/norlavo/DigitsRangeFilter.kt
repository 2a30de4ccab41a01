/*
 * Accepts file names made only of digits whose numeric value lies in the inclusive range from
 * minTimestamp to maxTimestamp.
 */
package app.norlavo

import android.text.TextUtils
import java.io.File
import java.io.FilenameFilter

class DigitsRangeFilter (
  private val minTimestamp: Long,
  private val maxTimestamp: Long
): FilenameFilter {
  override fun accept(
    file: File,
    name: String
  ): Boolean {
    return TextUtils.isDigitsOnly(name).takeIf { it }?.run {
      val timestamp = name.toLong()

      // Both bounds are included; for a range of 0 to 7000, names 0 and 7000 pass but 7001 does
      // not.
      timestamp in minTimestamp..maxTimestamp
    } ?: false
  }
}
