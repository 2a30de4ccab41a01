/*
 * Builds the Rx streams behind the PDF screen from one shared request. A successful response is
 * combined with whether the cache file already existed to yield the cached file. A failed one
 * becomes an error message, and either outcome ends the loading flag. Each stream replays its last
 * value to late subscribers and delivers on uiScheduler.
 */
package zumba.pdfviewer

import android.content.Context
import android.net.Uri
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toAny
import qualarel.com.zumbacommons.extensions.toResponseOrError
import retrofit2.HttpException
import rx.Observable
import rx.Scheduler
import zumba.com.syncplay.api.ApiService
import zumba.com.syncplay.R
import java.io.File

internal class PdfRepository(
    context: Context,
    val apiService: ApiService,
    uiScheduler: Scheduler,
    pdfUrl: String,
) {
    companion object {
        const val FUNCTION_DOWNLOAD = 0
    }

    /**
     * Each URL path segment is encoded and the segments are joined with %2F, giving one flat name,
     * e.g. /docs/a b.pdf becomes docs%2Fa%20b.pdf in cacheDir. URLs that differ only in host or
     * query share a file.
     */
    val cacheFile = File(
        Uri.parse(pdfUrl)
            .pathSegments
            .joinToString("%2F") { segment -> Uri.encode(segment) }
            .let { file -> "${context.cacheDir}${File.separator}$file" },
    )

    // Shared so that the file and error streams use a single request.
    private val pdfResponse = apiService.getPDFFile(pdfUrl)
        .map { response -> if (response.isSuccessful) response else throw HttpException(response) }
        .toResponseOrError()
        .replay(1)
        .refCount()

    @Suppress("UNCHECKED_CAST")
    val fileObservable = (
        Observable.combineLatest(
            Observable.just(cacheFile)
                .map { file -> file.exists() }
                .replay(1)
                .refCount(),
            pdfResponse.onlySuccess(),
            PdfDownloadFunction(this, FUNCTION_DOWNLOAD)::invoke,
        ) as Observable<File>
        ).observeOn(uiScheduler).replay(1).refCount()

    val errorObservable = pdfResponse
        .onlyError()
        .toAny()
        .observeOn(uiScheduler)
        .replay(1)
        .refCount()

    /** The message the viewer shows for each failed load. */
    val errors: Observable<String> = errorObservable.map { context.getString(R.string.pdf_load_error) }

    /**
     * Emits true at once, then the mapped value of each file or error emission.
     */
    val loadingObservable = Observable.merge(
        fileObservable,
        errorObservable,
    ).mapToFalse().startWith(true).observeOn(uiScheduler)

    /** The loading flag ([loadingObservable]) as the viewer screen shows it. */
    val loading: Observable<Boolean> get() = loadingObservable
}
