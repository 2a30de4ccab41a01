/*
 * Static helper that sets the language on a TrackChangeEvent builder.
 */
package app.adapters3;

import android.media.metrics.TrackChangeEvent;

public final class LanguageSetter {

public static void setLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

}
