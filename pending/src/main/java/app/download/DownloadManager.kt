package app.download

import app.callbacks.ActionDispatcher
import Y9.l_2

class DownloadManager(val fetch: L8.d_2) {

    val addedEvents: l_2<DownloadEvent.Added>
    val completedEvents: l_2<DownloadEvent.Completed>
    val progressEvents: l_2<DownloadEvent.Progress>
    val errorEvents: l_2<DownloadEvent.Failed>

    init {
        val receiver = ActionDispatcher(this, 5)
        // share() lets the filtered streams use one upstream subscription instead of each
        // registering its own listener.
        val actions = l_2.create(receiver).share()

        // Each stream filters by subclass and then casts, so subscribers get typed events.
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
