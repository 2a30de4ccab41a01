/*
 * Static helper that sets the media duration, in milliseconds, on a PlaybackMetrics builder.
 */
package app.adapters3;

import android.media.metrics.PlaybackMetrics;

public final class MediaDurationSetter {

public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }

}
