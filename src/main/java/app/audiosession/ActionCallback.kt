/*
 * Adapts one stored target to several callback interfaces, with kind deciding what the target is
 * cast to and what it is asked to do. subscribe runs a token refresh synchronously and turns its
 * outcome into exactly one success or error on the emitter. call returns a boolean or predicate
 * result from the target, and accept forwards a value to a handler or dismisses a sheet. The
 * secondary constructor ignores the event time and stores the item list as target with kind 5.
 */
package app.audiosession

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener as StatsListener
import app.audio.player.EndOfSongReachedReference
import app.auth.TokenRefresher
import app.handlers.FilterFunction
import app.functions.ValueAction
import app.functions.ValueFunction
import result.ResultStatus as DownloadResult
import app.user.UiActionHandler
import qualarel.com.zumbacommons.extensions.applyPredicate
import app.cache.playservices.InjectableBottomSheetFragment as PlaylistOptionsSheet
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe as EmitterSource
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.Response

class ActionCallback(val target: Any?, val kind: Int) : ValueFunction, ValueAction,
    EmitterSource<Any>, ListenerSet.Event<Any> {

    constructor(eventTime: StatsListener.EventTime, items: List<*>) : this(items, 5)

    // Emits the refreshed token body or the refresh failure.
    @Throws(IOException::class)
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val refresher = this.target as TokenRefresher
        val result: DownloadResult<Throwable, Response<*>?> = try {
            val response = refresher.executeRefresh()
            DownloadResult.Success(response)
        } catch (e: Throwable) {
            // Cancellation is rethrown instead of being wrapped as a Failure, so it leaves
            // subscribe as an exception rather than reaching onError here.
            if (e is CancellationException) throw e
            DownloadResult.Failure(e)
        }
        when (result) {
            is DownloadResult.Success<*, *> -> {
                val response = result.value as Response<*>?
                if (response == null) {
                    emitter.onError(IllegalStateException("Refresh token is missing"))
                } else if (response.isSuccessful) {
                    // A successful response whose body is null makes the !! throw instead of
                    // emitting a value.
                    emitter.onSuccess(response.body()!!)
                } else {
                    // isSuccessful means a 2xx code, so any other status becomes a
                    // TokenRefreshException carrying it; for example, a 401 yields "Failed to
                    // refresh token: 401".
                    emitter.onError(TokenRefresher.TokenRefreshException("Failed to refresh token: ${response.code()}"))
                }
            }
            is DownloadResult.Failure<*, *> -> emitter.onError(result.error as Throwable)
        }
    }

    override fun call(p0: Any?): Any? {
        return when (kind) {
            // Only 1 and 7 are matched; every other kind runs the end-of-song check on a non-null
            // value.
            1 -> (this.target as FilterFunction).invoke(p0) as Boolean
            7 -> applyPredicate(this.target as ActionFunction, p0)
            else -> (this.target as EndOfSongReachedReference).invoke(p0 as Any) as Boolean
        }
    }

    /**
     * (Kinds 3 and 4, two media3 MediaController-internal listener events that the build merged
     * in here, are not kept: media3 dispatches them inside its own classes.)
     */
    override fun invoke(p0: Any) {
        p0 as StatsListener
    }

    override fun accept(p0: Any?) {
        // Kinds 0, 8 and 9 all pass the value to an ActionFunction, kind 6 ignores it, and every
        // other kind sends it to UiActionHandler.
        when (kind) {
            0 -> (this.target as ActionFunction).invoke(p0)
            6 -> (this.target as PlaylistOptionsSheet).dismiss()
            8 -> (this.target as ActionFunction).invoke(p0)
            9 -> {
                val v = this.target as ActionFunction
                v.invoke(p0)
            }
            else -> (this.target as UiActionHandler).invoke(p0)
        }
    }
}
