/*
 * Static helper that sets the stream type code on a PlaybackMetrics builder.
 */
package app.adapters3;

import android.media.metrics.PlaybackMetrics;

public final class StreamTypeSetter {

public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

}
