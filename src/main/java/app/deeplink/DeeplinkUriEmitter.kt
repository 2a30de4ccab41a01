package app.deeplink

import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import android.net.Uri

/**
 * Holds a subject for deeplink [Uri]s and exposes it as [uriStream],
 * observed on the UI scheduler.
 */
class DeeplinkUriEmitter(
    uiScheduler: Scheduler
) {

    val uriSubject = PublishSubject.create<Uri?>()

    /**
     * Subscribers receive every emitted Uri on the UI scheduler, whichever thread emits it.
     */
    val uriStream = uriSubject.observeOn(uiScheduler)

}
