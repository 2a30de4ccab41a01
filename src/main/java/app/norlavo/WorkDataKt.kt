/*
 * Reads a string from WorkManager Data, returning null for an empty value just as for a missing
 * key.
 */
package app.norlavo

import androidx.work.Data

internal fun Data.getNonEmptyString(key: String): String? {
  return getString(key)?.takeIf { it.isNotEmpty() }
}
