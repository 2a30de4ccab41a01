package app.adapters2

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.extractor.FlacStreamMetadata
import androidx.viewpager.widget.ViewPager
import app.binding.ThreadChecks
import app.binding.listeners.PagerEventListener
import app.cache.functions.Action1
import app.cache.functions.Func1
import rx.Emitter
import rx.subscriptions.Subscriptions

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class ViewPagerDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerSet.Event<Any>, Func1<Any?, Any?>, Action1<Any?> {

    // Maps a time in microseconds to a sample index within the stream (a seek timestamp
    // converter of media3's FLAC seeker, whose interface is not public).
    fun convert(timeUs: Long): Long {
        val metadata = sent as FlacStreamMetadata
        // Multiplying before dividing keeps sub-second precision. The result is clamped to [0,
        // totalSamples - 1]. For example, 1,500,000 us at 44,100 Hz gives 66,150. With
        // totalSamples 1,000 it clamps to 999.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun call(o: Any?): Any? {
        when (classId) {
            1 -> return (sent as Function1<Any?, Any?>).invoke(o)
            3 -> return (sent as Function1<Any?, Any?>).invoke(o)
            7 -> return (sent as Function1<Any?, Any?>).invoke(o)
            // classId 10 (once a helper of the Rx extensions) applies sent to o like the others.
            10 -> return (sent as Function1<Any?, Any?>).invoke(o)
            else -> return (sent as Function1<Any?, Any?>).invoke(o)
        }
    }

    override fun invoke(o: Any) {
        when (classId) {
            // Listener events of a player: 0 tells a new timeline from a source update (reason 1);
            // the others tell the repeat mode of the player in sent.
            0 -> {
                val timeline = sent as Timeline
                (o as Player.Listener).onTimelineChanged(timeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
                return
            }
            else -> {
                val player = sent as Player
                (o as Player.Listener).onRepeatModeChanged(player.repeatMode)
                return
            }
        }
    }

    fun test(value: Any): Boolean {
        // sent's result is cast to Boolean, so a non-Boolean result throws.
        return (sent as Function1<Any?, Any?>).invoke(value) as Boolean
    }

    override fun call_2(o: Any?) = perform(o)

    fun perform(o: Any?) {
        when (classId) {
            2 -> {
                val pager = sent as ViewPager
                val emitter = o as Emitter<Int>
                // The thread check runs before the pager is touched, so a call off the main thread
                // fails before any listener is added.
                ThreadChecks.verifyMainThread()
                val listener = PagerEventListener(emitter)
                pager.addOnPageChangeListener(listener)
                // Cancelling the emitter removes the same listener instance that was added, so
                // repeated subscriptions do not leave listeners behind.
                emitter.setSubscription(Subscriptions.create { pager.removeOnPageChangeListener(listener) })
                return
            }
            8 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            else -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
        }
    }
}
