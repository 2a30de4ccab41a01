/*
 * Picks one of two behaviours by kind. For FUNCTION_DOWNLOAD it writes the response body into the
 * repository's cache file and returns that file. Any other kind returns p1 when p2 equals the
 * captured string.
 */
package zumba.pdfviewer

import com.meldetor.player.audio.model.AudioTrack
import okhttp3.ResponseBody
import retrofit2.Response
import okio.buffer
import okio.sink
import java.io.File

internal class PdfDownloadFunction(
    private val captured: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        PdfRepository.FUNCTION_DOWNLOAD -> download(p1 as Boolean, p2 as Response<*>)
        else -> if (captured as String == p2 as String?) p1 as AudioTrack? else null
    }

    private fun download(
        lastCached: Boolean,
        response: Response<*>,
    ): File {
        val target = (captured as PdfRepository).cacheFile
        // networkResponse is null when OkHttp answers from its own cache, so notModified is then
        // false and the body is written.
        val notModified = response.raw().networkResponse?.code == 304

        // A cached copy is kept only when the server answered 304 Not Modified.
        if (!notModified || !lastCached) {
            target.sink().buffer().use { it.writeAll((response.body() as ResponseBody).source()) }
        }

        return target
    }
}
