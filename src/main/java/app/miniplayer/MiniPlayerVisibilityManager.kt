/*
 * Shares one replaying visibility flag that starts false; both properties are the same subject.
 */
package app.miniplayer

import rx.subjects.BehaviorSubject

class MiniPlayerVisibilityManager {

    val isVisibleOnAnyView = BehaviorSubject.create(false)

    val visibility: BehaviorSubject<Boolean> = isVisibleOnAnyView
}
