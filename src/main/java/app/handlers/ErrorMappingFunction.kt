/*
 * Groups mapping and filtering lambdas for downloads, data responses and errors, selected by kind.
 * The constructor that takes a MusicDownloadManager always builds kind 1, which turns a download
 * progress event into a MusicProgress.
 */
package app.handlers

import app.download.DownloadEvent
import app.music.download.MusicDownloadManager
import app.music.download.MusicProgress
import app.ui4.TypeBuilder
import com.google.firebase.FirebaseNetworkException
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.Response
import sync.cache.Data
import zumba.com.syncplay.firebase.model.DeviceMeta

// Lambda bodies chosen by [kind].
class ErrorMappingFunction(val kind: Int) : Function1<Any?, Any?> {

    constructor(manager: MusicDownloadManager) : this(1)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as Int?; Unit }
        // The download tag must be non-null, because !! throws otherwise; the music id comes from
        // that tag and the progress is copied unchanged.
        1 -> { val progress = p1 as DownloadEvent.Progress; MusicProgress(MusicDownloadManager.extractMusicId(progress.download.tag!!), progress.progress) }
        2 -> { p1 as Data<*> is Data.Response<*> }
        // Returns false when the error or its direct cause is a Firebase network or unknown-host
        // error; deeper causes are not examined.
        3 -> { p1 as Throwable !is FirebaseNetworkException
            && p1 !is UnknownHostException
            && p1.cause !is FirebaseNetworkException
            && p1.cause !is UnknownHostException }
        4 -> { (p1 as TypeBuilder).padding(horizontal = true); Unit }
        // Passes a successful response through; otherwise throws IOException with the error body
        // text as its message, or with no message when there is no body.
        5 -> { val response = p1 as Response<*>; if (response.isSuccessful) response else throw IOException(response.errorBody()?.string()) }
        else -> { "currentlyPlayingDevice: " + (p1 as DeviceMeta?) }
    }
}
