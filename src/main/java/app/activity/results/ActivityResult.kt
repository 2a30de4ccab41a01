/*
 * Holds one activity result: the request code, the result code and any returned Intent.
 */
package app.activity.results

import android.content.Intent

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
)
