/*
 * Keeps shared analytics state in one process-wide object. The synchronized getter creates a
 * random UUID string as the anonymous id on first use and returns that same string on later calls.
 */
package analytics.core

import android.hardware.SensorManager
import crashguard.CrashGuard
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the shared state of the analytics session.
 */
object AnalyticsManager {
	var sensorManager: SensorManager? = null
	var indexer: Indexer? = null

	@Volatile
	var sessionCheckStarted = false
	val sensorTrigger = SensorTrigger()
	val enabled = AtomicBoolean(true)
	val initialized = AtomicBoolean(false)
	private var anonymousId: String? = null

	/**
	 * Returns the session id, creating it on first use.
	 */
	@JvmStatic
	@Synchronized
	fun getAnonymousId(): String? {
		// Returns null without creating an id while CrashGuard flags this class. A throw during
		// creation is also reported and yields null.
		if (CrashGuard.isCrashing(AnalyticsManager::class.java)) {
			return null
		}
		try {
			if (anonymousId == null) {
				anonymousId = UUID.randomUUID().toString()
			}
			return anonymousId as String
		} catch (th: Throwable) {
			CrashGuard.handleThrowable(AnalyticsManager::class.java, th)
			return null
		}
	}
}
