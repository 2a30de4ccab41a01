package qualarel.com.zumbacommons.extensions

import network.LoadResult
import zc.e_2

private object NetworkActiveFilter : (e_2<LoadResult<*>>) -> Boolean {
    /**
     * Returns true only when a is OnNext; every other kind yields false.
     */
    override fun invoke(event: e_2<LoadResult<*>>): Boolean {
        return event.a == e_2.a_2.OnNext
    }
}
