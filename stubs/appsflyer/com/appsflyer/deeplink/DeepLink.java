// Stand-in for a deep link that AppsFlyer found (see com/appsflyer/AppsFlyerLib.java).
package com.appsflyer.deeplink;

public final class DeepLink {

    private final String deepLinkValue;

    public DeepLink(String deepLinkValue) {
        this.deepLinkValue = deepLinkValue;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }
}
