/*
 * Groups four small callbacks that share no state: a component factory that ignores its container,
 * a feature callback that starts tracking once a feature is enabled, a function that always
 * returns Unit, and a listener event that only touches the listener's class. The companion adds
 * two static helpers for building strings and filling maps.
 */
package app.bridge

import app.cache.functions.Func1
import app.components.ComponentContainer
import app.components.ComponentFactory
import app.features.FeatureLoader
import app.features.FeatureManager
import app.media.ListenerCallback
import app.playback.PlaybackListener
import app.safety.CrashShield
import app.tracking.TrackingCallback
import app.tracking.TrackingManager
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.HashMap

class ExecutorHelper : Func1, ListenerCallback.Listener, FeatureManager.Callback, ComponentFactory {

    override fun create(container: ComponentContainer): Any? {
        return ExecutorsRegistrar.b.get()
    }

    /**
     * Nothing happens when enabled is false or CrashShield already reports TrackingManager as
     * crashing; otherwise the callback is added to FeatureLoader before load is called.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            if (!CrashShield.isCrashing(TrackingManager::class.java)) {
                try {
                    val callback = TrackingCallback()
                    FeatureLoader.callbacks.add(callback)
                    FeatureLoader.load()
                    return
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(TrackingManager::class.java, e)
                    return
                }
            }
        }
    }

    override fun call(value: Any?): Any? {
        return Unit
    }

    /**
     * Only casts the listener and reads its class, so an argument that is not a PlaybackListener
     * throws ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as PlaybackListener).javaClass
    }

    companion object {
        // Appends the value and suffix, then returns the whole builder content.
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String?): String {
            // Example: a builder holding "x", value 5 and suffix "px" yields "x5px"; a null suffix
            // appends the text "null".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        // Puts two key/value pairs into the map.
        @JvmStatic
        fun putPair(firstValue: Int, map: HashMap<Any?, Any?>, firstKey: String?, secondValue: Int, secondKey: String?) {
            // Example: putPair(1, map, "a", 2, "b") leaves a mapped to 1 and b mapped to 2; if
            // both keys are equal, the second value overwrites the first.
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
        }
    }
}
