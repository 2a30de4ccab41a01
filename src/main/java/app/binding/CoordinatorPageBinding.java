package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain holder for a page whose CoordinatorLayout root contains a FrameLayout container, a title
 * TextView and a nested FramePairBinding; nothing here finds or inflates the views, so callers
 * pass them all in.
 */
public final class CoordinatorPageBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FramePairBinding frameBinding;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments come in root, container, title, nested binding order, which differs from the field
     * order, so positional callers must follow this list.
     */
    public CoordinatorPageBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull TextView titleText,
            @NonNull FramePairBinding frameBinding) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleText = titleText;
        this.frameBinding = frameBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
