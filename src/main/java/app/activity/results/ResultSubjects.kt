/*
 * Exposes two Rx publish subjects that relay activity results and permission outcomes. Each
 * subscriber sees only the items emitted after it subscribes.
 */
package app.activity.results

import rx.subjects.PublishSubject

class ResultSubjects {
    val activityResults: PublishSubject<ActivityResult> = PublishSubject.create()
    val permissionRequests: PublishSubject<RequestedPermissions> = PublishSubject.create()

    /** Same subject as [activityResults]. */
    val results = activityResults
}
