/*
 * Static helper that sets the audio sample rate on a TrackChangeEvent builder.
 */
package app.adapters3;

import android.media.metrics.TrackChangeEvent;

public final class AudioSampleRateSetter {

public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

}
