/*
 * Represents download lifecycle events, each carrying the Download it concerns. Progress adds a
 * fraction and Failed adds the Fetch Error.
 */
package app.download

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error

abstract class DownloadEvent(val download: Download) {
    /**
     * FetchListener fills progress as downloaded bytes over total, from 0 to 1, and uses 0 when
     * either count is not positive.
     */
    class Progress(download: Download, val progress: Float) : DownloadEvent(download)
    class Added(download: Download) : DownloadEvent(download)
    class Paused(download: Download) : DownloadEvent(download)
    class Completed(download: Download) : DownloadEvent(download)
    class Removed(download: Download) : DownloadEvent(download)
    class Failed(download: Download, val error: Error) : DownloadEvent(download)
}
