/*
 * Sets the play-music option visible only when both the emitted value and the source flag are
 * true.
 */
package app.videos.options

import zumba.com.syncplay.databinding.LayoutVideoOptionBinding
import app.ui4.setVisible

class PlayMusicVisibilityAction(
    private val binding: LayoutVideoOptionBinding,
    private val source: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        binding.videoBsPlayMusic.setVisible(available && source)
    }
}
