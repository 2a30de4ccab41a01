package downloadstate

import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import stateevents.StateEvent

/**
 * Download state of one playlist (app.music.download.CachedLoader keeps one per playlist id).
 * Writers set [isDownloading] first, then push the event to both subjects: [stateUpdates] replays
 * the latest one to new observers, [stateChanges] only passes changes on.
 */
class PlaylistDownloadState {
    @Volatile
    var isDownloading: Boolean = false

    val stateUpdates: BehaviorSubject<StateEvent> = BehaviorSubject.create()

    val stateChanges: PublishSubject<StateEvent> = PublishSubject.create()

    /** Other names of [stateUpdates] and [stateChanges]. */
    val downloadingSubject: BehaviorSubject<StateEvent> get() = stateUpdates
    val stateSubject: PublishSubject<StateEvent> get() = stateChanges
}
