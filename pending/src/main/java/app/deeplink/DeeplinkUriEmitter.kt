package app.deeplink

import Y9.s_2
import android.net.Uri

/**
 * Holds a subject for deeplink [Uri]s and exposes it as [uriStream],
 * observed on the UI scheduler.
 */
class DeeplinkUriEmitter(
    uiScheduler: s_2
) {

    val uriSubject = za.b_2<Uri?>()

    /**
     * Subscribers receive every emitted Uri on the UI scheduler, whichever thread emits it.
     */
    val uriStream = uriSubject.observeOn(uiScheduler)

}
