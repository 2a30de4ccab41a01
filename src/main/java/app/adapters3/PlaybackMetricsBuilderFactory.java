/*
 * Static factory returning a new PlaybackMetrics builder on every call.
 */
package app.adapters3;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsBuilderFactory {

public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

}
