/*
 * Wraps a FrameLayout root with no child references. bind only casts the given view, and getRoot
 * returns it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public FrameBinding(@NonNull FrameLayout rootView) {
        this.rootFrame = rootView;
    }

    /** Binds an inflated view, which must be a FrameLayout. */
    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // A view of any other type fails here with ClassCastException.
        return new FrameBinding((FrameLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
