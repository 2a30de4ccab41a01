package app.music.download

/**
 * Kinds 2 and up (a network state mapped through the commons H0 wrapper) are not kept: their types
 * (c3.a_2.a_3, qualarel...extensions.H0) are not part of this app, and no caller
 * builds them; they give Unit.
 */
class ResultMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        // True when the set built by PlaylistSongHandler is non-empty.
        0 -> ((it as Pair<*, Set<*>>).second.isNotEmpty())
        1 -> (if (it != null) arrow.core.Some(it) else arrow.core.None)
        else -> Unit
    }
}
