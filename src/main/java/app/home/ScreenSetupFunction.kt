package app.home

import app.insets.InsetsBuilder
import app.insets.TypeBuilder
import audio.player.engine.PlaybackSubjects

/**
 * kind 0 configures an InsetsBuilder (navigation bar insets, applied by kind 1), kind 1 a
 * TypeBuilder (bottom padding), and any other kind maps
 * an Int code to a PlaybackSubjects state.
 */
class ScreenSetupFunction(private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any
    {
        when (kind) {
            0 -> {
                val builder = value as InsetsBuilder
                builder.type(navigationBars = true) { ScreenSetupFunction(1).invoke(this) }
                return Unit
            }
            1 -> {
                val builder = value as TypeBuilder
                builder.padding(bottom = true)
                return Unit
            }
            else ->{
                // Codes outside 1..4, including 0, fall back to IDLE; a non-Int value throws
                // ClassCastException.
                when (value as Int) {
                    1 -> return PlaybackSubjects.IDLE
                    2 -> return PlaybackSubjects.BUFFERING
                    3 -> return PlaybackSubjects.READY
                    4 -> return PlaybackSubjects.ENDED
                    else -> return PlaybackSubjects.IDLE
                }

            }
        }
    }
}
