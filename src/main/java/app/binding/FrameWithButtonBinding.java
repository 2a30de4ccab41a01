/*
 * Holds a Button and an inner FrameLayout container inside a FrameLayout root. getRoot and
 * getContentView both return FrameLayouts, but different ones: getRoot gives the outer root and
 * getContentView gives the inner container.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameWithButtonBinding implements ViewBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout rootView;

    /**
     * Takes button before container, and both frames are FrameLayouts, so passing them in the
     * wrong slots would compile unnoticed.
     */
    public FrameWithButtonBinding(@NonNull FrameLayout rootView, @NonNull Button button,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The inner frame, {@link #container}, under the name its callers use. */
    @NonNull
    public FrameLayout getContentView() {
        return container;
    }
}
