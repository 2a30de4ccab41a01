package app.playlist

import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.InsetterDsl

/** Insets setup of the playlist editor; [kind] 1: the buttons sit above the navigation bar. */
class PlaylistInsetsFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val it = p1 as InsetterDsl
        it.type(WindowInsetsCompat.Type.systemBars()) { padding(bottom = true, horizontal = true) }
        return Unit
    }
}
