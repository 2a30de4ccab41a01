/*
 * The selector picks the case. 0 gives constant text, and 1 merges a ForwardingPlayer's
 * track-selector state events with its error subject, mapping each item. 2 and 3 add top or bottom
 * padding plus horizontal padding, 4 wraps an ErrorResult as a LoginResult.Error, and any other
 * selector turns a LoadResult into a Single.
 */
package sync.cache

import app.adapters.FragmentFunction
import app.adapters.PlaybackActionDispatcher
import app.login.LoginResult
import app.network.error.ErrorResult
import playback.ForwardingPlayer
import app.response.LoadResult
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import io.reactivex.Single
import rx.Observable

class RequestMapper(private val selector: Int): (Any?) -> Any? {
    override fun invoke(value: Any?): Any = when(selector) {
        0 -> "request hit"
        1 -> (value as ForwardingPlayer).run {
            Observable.merge(trackSelector.stateEvents, errorSubject)
                    .map(FragmentFunction(PlaybackActionDispatcher(this, 3), 5)::invoke)
        }
        2 -> { (value as InsetterApplyTypeDsl).padding(top = true, horizontal = true); Unit }
        3 -> { (value as InsetterApplyTypeDsl).padding(bottom = true, horizontal = true); Unit }
        4 -> LoginResult.Error(value as ErrorResult)
        else -> (value as LoadResult<*>).run {
            if (isData()) Single.just<Any?>(data())
            else Single.error<Any?>(error())
        }
    }
}
