/*
 * Binds a target to an index for two uses. As a ListenerList event, it tells a playback listener
 * about the media item at that index. As an emitter source, it asks the download manager's fetch
 * to observe download state for that index, with the emitter receiving both the state updates and
 * the task callback.
 */
package app.dispatch2

import app.dispatch.TaskCallbackAdapter
import app.download.DownloadManager
import emitters.CreateOperator
import listeners.ListenerList
import app.media.ExoMediaItem
import media.Playback
import sources.EmitterSource
import app.tasks.DownloadState

class IndexedSubscriber(
    val target: Any?,
    val index: Int
) : ListenerList.Event, EmitterSource {
    override fun invoke(eventListener: Any?) {
        val appDownloadManager = target as ExoMediaItem
        (eventListener as Playback.Listener).onItemAtIndex(index, appDownloadManager)
    }

    override fun subscribe(emitter: CreateOperator.Emitter) {
        val downloadManager = target as DownloadManager
        val callback = TaskCallbackAdapter(emitter, 6)
        downloadManager.fetch
            .observeDownloadState(index,
                DownloadState(
                    emitter,
                    index
                ), callback)

    }
}
