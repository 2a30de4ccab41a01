/*
 * Groups a FrameLayout root with a LinearInfoBinding and a LinearPairBinding, so both nested
 * layouts are reached from one object; getRoot returns the outer frame, not either nested root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameSlotBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearInfoBinding first;
    @NonNull
    public final LinearPairBinding second;

    public FrameSlotBinding(@NonNull FrameLayout rootView,
                            @NonNull LinearInfoBinding first,
                            @NonNull LinearPairBinding second) {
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
