/*
 * Plain holder for two FrameLayouts, an outer root and an inner content frame, with
 * getBaseProgress as a second name for the inner one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;

    public FramePairBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** The progress frame ({@link #contentFrame}). */
    @NonNull
    public FrameLayout getBaseProgress() {
        // Returns the same object as the public contentFrame field, so changes made through either
        // reach one view.
        return contentFrame;
    }
}
