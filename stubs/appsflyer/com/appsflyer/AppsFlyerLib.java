// Stand-in for AppsFlyer's SDK (ad attribution; its servers can't be had here). It reports nothing anywhere, so the
// settings that shape a report (consent, partner filter, anonymizing) change nothing. Its deep links come from the
// opening intent's link alone: its deep_link_value parameter is the link found.
package com.appsflyer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private DeepLinkListener deepLinkListener;
    private Intent lastHandedIntent;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean enabled) {
    }

    /** Only the last listener subscribed is kept. */
    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    /** The wait is for AppsFlyer's servers, which are not asked here. */
    public void subscribeForDeepLink(DeepLinkListener listener, long timeoutMillis) {
        subscribeForDeepLink(listener);
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        return this;
    }

    public void setConsentData(AppsFlyerConsent consent) {
    }

    public void setSharingFilterForPartners(String... partners) {
    }

    public void anonymizeUser(boolean anonymize) {
    }

    public void start(Context context) {
    }

    /** Hands the listener what the intent's link holds, once per intent. */
    public void performOnDeepLinking(Intent intent, Context context) {
        if (intent == lastHandedIntent || deepLinkListener == null) return;
        lastHandedIntent = intent;
        Uri link = intent.getData();
        String value = link == null || link.isOpaque() ? null : link.getQueryParameter("deep_link_value");
        deepLinkListener.onDeepLinking(value == null
                ? new DeepLinkResult(DeepLinkResult.Status.NOT_FOUND, null, null)
                : new DeepLinkResult(DeepLinkResult.Status.FOUND, new DeepLink(value), null));
    }
}
