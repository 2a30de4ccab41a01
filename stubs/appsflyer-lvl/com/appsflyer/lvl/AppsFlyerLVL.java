// Stand-in for AppsFlyer's optional licence-verification library (com.appsflyer.lvl, not served by a registry), which
// the AppsFlyer SDK calls when it is present. There is no licence server here: every check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** What a licence check reports. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    /** Always refuses: no licence server answers. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licence server is available"));
    }
}
