/*
 * Static helper that sets the playback type code on a PlaybackMetrics builder.
 */
package app.adapters3;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackTypeSetter {

public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

}
