/*
 * Groups a FrameLayout root with two nested bindings, so the views of one inflated frame can be
 * reached through final fields; the constructor stores each argument unchanged and getRoot returns
 * the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * A nested binding, not a view; its own fields reach the views inside this child.
     */
    @NonNull
    public final FirstPanelBinding first;
    @NonNull
    public final LinearTwoTextBinding second;

    public FramePairBinding2(@NonNull FrameLayout rootView, @NonNull FirstPanelBinding first, @NonNull LinearTwoTextBinding second) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
