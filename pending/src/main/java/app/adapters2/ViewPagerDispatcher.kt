package app.adapters2

import androidx.media3.session.z_2
import androidx.viewpager.widget.ViewPager
import app.binding.ThreadChecks
import app.binding.listeners.PagerEventListener
import app.cache.functions.Action0
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.extractor.StreamMetadata
import app.extractor.StreamSeeker
import app.media.ConnectionState
import app.media.ListenerCallback
import app.media.MediaUtil
import app.media.Timeline
import app.reactive.Predicate
import app.subscriptions.ActionSubscription
import qualarel.com.zumbacommons.extensions.applyCombineFirstFunction

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class ViewPagerDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerCallback.Listener, Func1, Action1, androidx.media3.session.t_2.g_2, Predicate,
    StreamSeeker.TimestampConverter {

    // Maps a time in microseconds to a sample index within the stream.
    override fun convert(timeUs: Long): Long {
        val metadata = sent as StreamMetadata
        // Multiplying before dividing keeps sub-second precision. The result is clamped to [0,
        // totalSamples - 1]. For example, 1,500,000 us at 44,100 Hz gives 66,150. With
        // totalSamples 1,000 it clamps to 999.
        return MediaUtil.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun c(d: androidx.media3.session.r_2.d_2) {
        (sent as androidx.media3.session.s_2).f(d)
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

    override fun invoke(o: Any?) {
        when (classId) {
            0 -> {
                val timeline = sent as Timeline
                (o as ConnectionState.Listener).onTimelineChanged(timeline, 1)
                return
            }
            else -> {
                val info = sent as z_2
                (o as ConnectionState.Listener).onModeChanged(info.B)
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
                val emitter = o as rx.c_2
                // The thread check runs before the pager is touched, so a call off the main thread
                // fails before any listener is added.
                ThreadChecks.verifyMainThread()
                val listener = PagerEventListener(emitter)
                pager.b(listener)
                // Remove the listener once the emitter is cancelled.
                val removal = Action0 { pager.t(listener) }
                // Cancelling the emitter removes the same listener instance that was added, so
                // repeated subscriptions do not leave listeners behind.
                emitter.a(ActionSubscription(removal))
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
