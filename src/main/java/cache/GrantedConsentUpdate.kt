package cache

import tracking.AppsFlyerData

/**
 * Marks tracking consent as granted. The kind tells the callers' uses apart; 1 is AppsFlyer's data.
 */
class GrantedConsentUpdate(private val kind: Int) : (AppsFlyerData) -> AppsFlyerData {
    override fun invoke(data: AppsFlyerData): AppsFlyerData = data.copy(consentGranted = true)
}
