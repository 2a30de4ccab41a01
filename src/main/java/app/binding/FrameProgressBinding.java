/*
 * Collects ten views under a FrameLayout root: a divider, two images, two progress bars, three
 * text views and an inner frame. The constructor assigns every argument to its same-named field,
 * and getRoot returns the outer frame, not the inner one stored in frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameProgressBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ProgressBar progressOne;

    @NonNull
    public final ProgressBar progressTwo;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final FrameLayout rootView;

    /**
     * Arguments interleave progressOne, textOne, progressTwo, textTwo. Because the types match,
     * swapping the first ProgressBar and TextView pair with the second still compiles.
     */
    public FrameProgressBinding(@NonNull FrameLayout rootView, @NonNull View divider,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ProgressBar progressOne, @NonNull TextView textOne,
            @NonNull ProgressBar progressTwo, @NonNull TextView textTwo,
            @NonNull FrameLayout frame, @NonNull TextView text) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.progressOne = progressOne;
        this.textOne = textOne;
        this.progressTwo = progressTwo;
        this.textTwo = textTwo;
        this.frame = frame;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
