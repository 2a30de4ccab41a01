package app.videos.options

import app.binding.StatsBinding
import app.ui4.setVisible

class PlayMusicVisibilityAction(
    private val binding: StatsBinding,
    private val source: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        // Visible only when both the emitted value and the source flag are true.
        setVisible(2, binding.videoBsPlayMusic, available && source)
    }
}
