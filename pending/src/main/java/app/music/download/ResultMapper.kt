package app.music.download

import qualarel.com.zumbacommons.extensions.H0

class ResultMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        // True when the set built by PlaylistSongHandler is non-empty.
        0 -> ((it as Pair<*, Set<*>>).second.isNotEmpty())
        1 -> (if (it != null) S2.f_2(it) else S2.c_2)
        else -> networkStateOf(it as c3.a_2.a_3)
    }

    private fun networkStateOf(state: c3.a_2.a_3) = H0(state)
}
