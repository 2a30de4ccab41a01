package cache

import tracking.AppsFlyerData

/**
 * Marks tracking consent as denied. The kind tells the callers' uses apart; 1 is AppsFlyer's data.
 */
class DeniedConsentUpdate(private val kind: Int) : (AppsFlyerData) -> AppsFlyerData {
    override fun invoke(data: AppsFlyerData): AppsFlyerData = data.copy(consentGranted = false)
}
