package app.activity.results

/**
 * Each subject is created once per instance and shared by all readers of that property.
 */
class ResultSubjects {
    val activityResults: Pc.b_2<ActivityResult> = Pc.b_2.L()
    val permissionRequests: Pc.b_2<RequestedPermissions> = Pc.b_2.L()

    /** Same subject as [activityResults]. */
    val results = activityResults
}
