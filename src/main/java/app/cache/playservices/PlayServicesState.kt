package app.cache.playservices

import rx.subjects.BehaviorSubject

/** Google Play services on this device: [readySubject] holds a value once the main screen's check passes. */
class PlayServicesState {
    val readySubject: BehaviorSubject<Any> = BehaviorSubject.create()
}
