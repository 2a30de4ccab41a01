/*
 * Holds a CastContext that CastManager passes in as null when none could be obtained.
 */
package app.cast2

import com.google.android.gms.cast.framework.CastContext

class CastContextWrapper(val castContext: CastContext?) {
}
