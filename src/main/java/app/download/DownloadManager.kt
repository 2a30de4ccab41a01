/*
 * Builds one shared stream of DownloadEvent items from an ActionDispatcher over this manager, then
 * splits it into typed streams for added, completed, progress and failed downloads.
 */
package app.download

import app.callbacks.ActionDispatcher
import com.tonyodev.fetch2.Fetch
import io.reactivex.Observable

class DownloadManager(val fetch: Fetch) {

    val addedEvents: Observable<DownloadEvent.Added>
    val completedEvents: Observable<DownloadEvent.Completed>
    val progressEvents: Observable<DownloadEvent.Progress>
    val errorEvents: Observable<DownloadEvent.Failed>

    init {
        val receiver = ActionDispatcher(this, 5)
        // With share(), all the typed streams reuse a single upstream subscription, so the source
        // is created once while any of them has a subscriber. It is created again only after every
        // subscriber has disposed and a new one arrives.
        val actions = Observable.create(receiver).share()

        // The filter drops events of other types, so the following cast to the subtype cannot
        // fail.
        addedEvents = actions
                .filter { it is DownloadEvent.Added }.map { it as DownloadEvent.Added }

        completedEvents = actions
                .filter { it is DownloadEvent.Completed }.map { it as DownloadEvent.Completed }

        progressEvents = actions
                .filter { it is DownloadEvent.Progress }.map { it as DownloadEvent.Progress }

        errorEvents = actions
                .filter { it is DownloadEvent.Failed }.map { it as DownloadEvent.Failed }

        actions
                .filter { it is DownloadEvent.Paused }.map { it as DownloadEvent.Paused }
    }
}
