/*
 * Static factory returning a new, empty NetworkEvent builder on each call.
 */
package app.adapters3;

import android.media.metrics.NetworkEvent;

public final class NetworkEventBuilderFactory {

public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

}
