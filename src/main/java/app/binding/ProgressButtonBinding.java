/*
 * Holds a FrameLayout root with an overlay view, a progress bar and a retry button, all set once
 * in the constructor; getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ProgressButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button retryButton;

    /**
     * overlayView is typed only as View, so any view type can be passed there.
     */
    public ProgressButtonBinding(@NonNull FrameLayout rootView, @NonNull View overlayView,
            @NonNull ProgressBar progressBar, @NonNull Button retryButton) {
        this.rootFrame = rootView;
        this.overlayView = overlayView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
