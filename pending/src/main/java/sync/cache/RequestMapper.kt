package sync.cache

import app.adapters.FragmentFunction
import app.adapters.PlaybackActionDispatcher
import app.login.LoginResult
import app.network.error.ErrorResult
import playback.ForwardingPlayer
import app.response.LoadResult
import rx.Observable

class RequestMapper(private val selector: Int): (Any?) -> Any? {
    /**
     * Every case returns a non-null value, and each cast is unchecked.
     */
    override fun invoke(value: Any?): Any = when(selector) {
        0 -> "request hit"
        1 -> (value as ForwardingPlayer).run {
            Observable.r(trackSelector.updates, errorSubject)
                    .map(FragmentFunction(PlaybackActionDispatcher(this, 3), 5))
        }
        2 -> { W9.e_2.b(value as W9.e_2, 109); Unit }
        3 -> { W9.e_2.b(value as W9.e_2, 103); Unit }
        4 -> LoginResult.Error(value as ErrorResult)
        else -> (value as LoadResult<*>).run {
            if (isData()) Y9.t_2.c(data())
            else {
                val error = error()
                ga.b_2.b(error, "exception is null")
                na.b_2(ga.a_2.o_2(error))
            }
        }
    }
}
