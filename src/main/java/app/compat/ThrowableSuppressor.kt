package app.compat

import app.support.ThrowableSuppressor as BaseThrowableSuppressor

/**
 * API-19+ implementation of the throwable suppression strategy.
 */
open class ThrowableSuppressor : BaseThrowableSuppressor() {

    final override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // SDK_INT is null when the level could not be read, and null counts as new enough. Only a
        // known level below 19 uses the base class.
        val sdkInt = SdkIntHolder.SDK_INT
        when {
            sdkInt != null && sdkInt < 19 -> super.addSuppressedSafely(cause, exception)
            else -> cause.addSuppressed(exception)
        }
    }

    object SdkIntHolder {
        // Read by reflection so that the class also loads where android.os.Build is missing.
        @JvmField
        val SDK_INT: Int? =
                try {
                    Class.forName("android.os.Build\$VERSION")
                        .getField("SDK_INT")
                        .get(null) as? Int
                }
                catch (t: Throwable) {
                    // A failed lookup, a non-Int value, or a level of zero or less all leave
                    // SDK_INT null.
                    null
                }?.takeIf { it > 0 }
    }
}
