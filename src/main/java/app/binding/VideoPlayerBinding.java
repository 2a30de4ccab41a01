/*
 * Holds a video screen's LinearLayout root, an overlay view, a media3 PlayerView, two frames and
 * two text views. All seven are set once in the constructor, and getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final FrameLayout controlsFrame;

    @NonNull
    public final View overlayView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Order is overlay, player, controls frame, title, subtitle, bottom frame. The two FrameLayout
     * and two TextView pairs can each be swapped without a compile error.
     */
    public VideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull View overlayView,
            @NonNull PlayerView playerView, @NonNull FrameLayout controlsFrame,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull FrameLayout bottomFrame) {
        this.rootLayout = rootView;
        this.overlayView = overlayView;
        this.playerView = playerView;
        this.controlsFrame = controlsFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomFrame = bottomFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
