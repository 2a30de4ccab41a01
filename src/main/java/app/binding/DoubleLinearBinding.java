/*
 * Wraps a LinearLayout root and one inner LinearLayout, both set once in the constructor; getRoot
 * returns the outer one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DoubleLinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Both parameters are LinearLayout, so the root must come first.
     */
    public DoubleLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView) {
        this.rootLayout = rootView;
        this.contentLayout = contentView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
