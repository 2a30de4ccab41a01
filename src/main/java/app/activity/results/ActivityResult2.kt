package app.activity.results

/** The first version's name for [androidx.activity.result.ActivityResult]. */
typealias ActivityResult2 = androidx.activity.result.ActivityResult
