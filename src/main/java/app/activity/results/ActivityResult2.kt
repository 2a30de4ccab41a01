package app.activity.results

/** [androidx.activity.result.ActivityResult] under the name its callers use. */
typealias ActivityResult2 = androidx.activity.result.ActivityResult
