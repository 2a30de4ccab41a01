/*
 * Declares one interface whose seven methods each take an id, a request, a config or a block list,
 * plus a callback or handler from the caller, and return a ResultStream.
 */
package app.fetch.wrapper

import app.dispatch.SwitchAdapter
import app.dispatch.TaggedCallbackAdapter
import app.dispatch.TaskCallbackAdapter
import app.download.ActionCallback
import app.download.ActionFilter
import app.download.EnqueueFailureHandler
import app.download.EnqueueSuccessHandler
import app.download.FetchListener
import app.stream.ResultStream
import app.tasks.DownloadRequest
import app.tasks.DownloadState
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock

interface FetchRequestObservables {
    fun observeAction(fetchListener: FetchListener): ResultStream

    /**
     * Takes a Long request id, whereas observeActionCallback, observeBlockProgress and
     * observeDownloadState take an Int id.
     */
    fun observeRequestStatus(requestId: Long, onProgressChange: TaggedCallbackAdapter): ResultStream

    /**
     * Only fetchRequest is required. downloadRequest and onError are nullable, so implementations
     * must handle calls that omit them.
     */
    fun observeRequest(fetchRequest: Request, downloadRequest: DownloadRequest?, onError: EnqueueFailureHandler?): ResultStream

    fun observeActionCallback(requestId: Int, onSuccess: ActionCallback?,
                      onError: EnqueueSuccessHandler?): ResultStream

    fun observeConfig(downloadRequestConfig: FetchRequestConfig, actionFilter: ActionFilter): ResultStream

    fun observeBlockProgress(requestId: Int, blocks: List<DownloadBlock>, callback: SwitchAdapter): ResultStream

    /**
     * Both downloadState and callback are nullable, so only the id is always supplied.
     */
    fun observeDownloadState(id: Int, downloadState: DownloadState?, callback: TaskCallbackAdapter?): ResultStream
}
