package qualarel.com.zumbacommons.extensions

import network.LoadResult
import zc.e_2

private object NetworkActiveValue : (e_2<LoadResult<*>>) -> LoadResult<*> {
    override fun invoke(event: e_2<LoadResult<*>>): LoadResult<*> {
        // Returns field c as is, whatever the value of a is.
        return event.c
    }
}
