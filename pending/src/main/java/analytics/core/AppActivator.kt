/*
 * Activates analytics for an app. It queues a SessionCheckTask only when settings exist with
 * events enabled and the UserSettingsStore setup flag is on. Failures are passed to CrashGuard
 * instead of being thrown, and a store that is crashing or throws counts as setup disabled.
 */
package analytics.core

import appsettings.AppSettings
import crashguard.CrashGuard
import sdk.SdkCore
import sdk.UserSettingsStore

class AppActivator(private val settings: AppSettings?, private val appId: String) {
	fun activateApp() {
		if (CrashGuard.isCrashing(AnalyticsManager::class.java)) {
			return
		}

		try {
			val eventsEnabled = settings != null && settings.eventsEnabled
			var setupEnabled: Boolean
			if (!CrashGuard.isCrashing(UserSettingsStore::class.java)) {
				try {
					UserSettingsStore.initialize()
					setupEnabled = UserSettingsStore.setupFlag.isEnabled()
				} catch (th: Throwable) {
					CrashGuard.handleThrowable(UserSettingsStore::class.java, th)
					setupEnabled = false
				}
			} else {
				setupEnabled = false
			}
			if (eventsEnabled && setupEnabled) {
				val manager = AnalyticsManager
				if (!CrashGuard.isCrashing(manager)) {
					try {
						// Start the session check only once
						synchronized(AnalyticsManager) {
							if (!AnalyticsManager.sessionCheckStarted) {
								// The flag is set inside the lock and before queueing, so
								// concurrent callers see it and do not queue a second task. It
								// stays set even if execute throws.
								AnalyticsManager.sessionCheckStarted = true
								SdkCore.getExecutor().execute(SessionCheckTask(appId, 0))
							}
						}
					} catch (th: Throwable) {
						CrashGuard.handleThrowable(manager, th)
					}
				}
			}
		} catch (th5: Throwable) {
			CrashGuard.handleThrowable(AnalyticsManager::class.java, th5)
		}
	}
}
