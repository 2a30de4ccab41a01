/*
 * Keeps a FrameLayout root, an inner FrameLayout called frame, and an ImageView. Both frames share
 * a type, so getRoot returns rootView and the inner one is reachable only through the frame field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout rootView;

    public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.frame = frame;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
