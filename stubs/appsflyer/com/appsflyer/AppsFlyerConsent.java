// Stand-in for AppsFlyer's consent data (see AppsFlyerLib.java): nothing is reported, so the answers are not kept.
package com.appsflyer;

public final class AppsFlyerConsent {

    private AppsFlyerConsent() {
    }

    public static AppsFlyerConsent forGDPRUser(boolean dataUsage, boolean adsPersonalization) {
        return new AppsFlyerConsent();
    }
}
