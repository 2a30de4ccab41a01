/*
 * Static factory returning a new PlaybackErrorEvent builder on every call, nothing preset.
 */
package app.adapters3;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventBuilderFactory {

public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

}
