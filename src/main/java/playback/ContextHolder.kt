/*
 * Wraps an Android Context in a single holder object.
 */
package playback

import android.content.Context

class ContextHolder(val context: Context)
