package listeners

import rx.functions.Action0
import zumba.com.syncplay.widget.MaterialSeekBar
import zumba.com.syncplay.widget.SeekBarOnSubscribe

/**
 * Run when a seek bar subscriber unsubscribes: takes its progress listener off the seek bar.
 */
class SeekBarListenerRemover(private val onSubscribe: SeekBarOnSubscribe,
                             private val listener: MaterialSeekBar.OnProgressChangeListener) : Action0 {
    override fun call() {
        onSubscribe.seekBar.listeners.remove(listener)
    }
}
