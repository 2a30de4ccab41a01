/*
 * Dispatches one argument by kind. Kind 0 reads a MusicProgress's progress, kind 1 applies system
 * bar insets, and kind 2 calls W9.e_2.b with 111. Any other kind reads a possibly null
 * PlayerMedia's mediaContainerMeta.
 */
package app.music.download

import app.ui.insets.applySystemBars
import com.meldetor.player.audio.model.PlayerMedia

class MediaConfigFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> progressOf(it as MusicProgress)
        1 -> applyInsets(it as W9.f_2)
        2 -> applyPadding(it as W9.e_2)
        else -> containerMetaOf(it as PlayerMedia?)
    }

    private fun progressOf(it: MusicProgress) = it.progress

    private fun applyInsets(it: W9.f_2) {
        applySystemBars(it) { type -> W9.e_2.b(type, 111) }
    }

    private fun applyPadding(it: W9.e_2) { W9.e_2.b(it, 111) }

    private fun containerMetaOf(it: PlayerMedia?) = it?.mediaContainerMeta
}
