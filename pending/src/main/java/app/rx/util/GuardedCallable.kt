/*
 * Returns a new stream, without subscribing to it, in which each Success value passes through a
 * DownloadResultMapper built around a GuardedMapper, while mapResult carries Failures through
 * unchanged.
 */
package app.rx.util

import app.music.download.DownloadCompleteAction
import download.DownloadResultMapper
import io.reactivex.Observable
import mapping.GuardedMapper
import result.ResultStatus
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

//Wrap callable providing atomic guard
class GuardedCallable(
        private val source: Observable<ResultStatus<Any?, Any?>>,
        private val fetch: DownloadCompleteAction
) : Callable<Any> {
    override fun call(): Any {
        // Created on every call, so each returned stream gets its own guard flag, starting at
        // true.
        val atomicBoolean = AtomicBoolean(true)
        val guardedMapper = GuardedMapper(1, atomicBoolean, fetch)
        return source
                .mapResult(DownloadResultMapper(guardedMapper, 1))
    }
}
