package app.handlers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** An activity-result callback whose handler takes the result untyped, as onResult. */
interface ActivityResultListener : ActivityResultCallback<ActivityResult> {
    fun onResult(o: Any?)

    override fun onActivityResult(result: ActivityResult) = onResult(result)
}
