package app.adapters2

import qualarel.com.zumbacommons.extensions.applyCombineFirstFunction
import androidx.media3.common.Player
import app.media.Timeline
import androidx.media3.common.util.ListenerSet
import app.media.MediaUtil
import app.extractor.StreamMetadata
import androidx.viewpager.widget.ViewPager
import app.binding.ThreadChecks
import app.binding.listeners.PagerEventListener
import app.cache.functions.Action0
import app.cache.functions.PerformingAction1
import app.cache.functions.Func1
import app.reactive.Predicate
import rx.Emitter
import app.subscriptions.ActionSubscription

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class ViewPagerDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerSet.Event<Any>, Func1<Any?, Any?>, PerformingAction1<Any?>, Predicate<Any> {

    // Maps a time in microseconds to a sample index within the stream.
    // (A seek timestamp converter of media3's FLAC seeker, whose interface is not public.)
    fun convert(timeUs: Long): Long {
        val metadata = sent as StreamMetadata
        // Multiplying before dividing keeps sub-second precision. The result is clamped to [0,
        // totalSamples - 1]. For example, 1,500,000 us at 44,100 Hz gives 66,150. With
        // totalSamples 1,000 it clamps to 999.
        return MediaUtil.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun call(o: Any?): Any? {
        when (classId) {
            1 -> return (sent as Function1<Any?, Any?>).invoke(o)
            3 -> return (sent as Function1<Any?, Any?>).invoke(o)
            7 -> return (sent as Function1<Any?, Any?>).invoke(o)
            // Only classId 10 goes through applyCombineFirstFunction. All others invoke sent
            // directly.
            10 -> return applyCombineFirstFunction(sent as Function1<Any?, Any?>, o)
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

    override fun test(value: Any): Boolean {
        // sent's result is cast to Boolean, so a non-Boolean result throws.
        return (sent as Function1<Any?, Any?>).invoke(value) as Boolean
    }

    override fun perform(o: Any?) {
        when (classId) {
            2 -> {
                val pager = sent as ViewPager
                val emitter = o as Emitter<Int>
                // The thread check runs before the pager is touched, so a call off the main thread
                // fails before any listener is added.
                ThreadChecks.verifyMainThread()
                val listener = PagerEventListener(emitter)
                pager.addOnPageChangeListener(listener)
                // Remove the listener once the emitter is cancelled.
                val removal = Action0 { pager.removeOnPageChangeListener(listener) }
                // Cancelling the emitter removes the same listener instance that was added, so
                // repeated subscriptions do not leave listeners behind.
                emitter.setSubscription(ActionSubscription(removal::call))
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
