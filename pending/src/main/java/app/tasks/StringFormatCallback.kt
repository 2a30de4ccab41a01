/*
 * accept starts playback on a PlayerWrapper, invoke only casts its argument to AnalyticsListener,
 * and formatArgs formats a leading slice of an argument array.
 */
package app.tasks

import analytics.AnalyticsListener
import mediacommon.Consumer
import mediacommon.ListenerSet

class StringFormatCallback : Consumer<Any?>, ListenerSet.Event<Any?> {
    override fun accept(o: Any?) {
        (o as PlayerWrapper).play()
    }

    override fun invoke(o: Any?) {
        o as AnalyticsListener
    }

    /**
     * If count exceeds args.size, copyOf pads the array with nulls, and a negative count throws
     * NegativeArraySizeException.
     */
    companion object {
        // Formats the first `count` arguments with the given format string.
        @JvmStatic
        fun formatArgs(args: Array<Any?>, count: Int, format: String, description: String?): String =
            String.format(format, *args.copyOf(count))
    }
}
