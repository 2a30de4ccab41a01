/*
 * Wraps a LinearLayout root together with a nested FramePairBinding held as header. The
 * constructor stores both, getRoot returns the layout, and the nested binding's views are reached
 * through header.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearIncludeBinding implements ViewBinding {
    @NonNull
    public final FramePairBinding header;

    @NonNull
    public final LinearLayout rootView;

    public LinearIncludeBinding(@NonNull LinearLayout rootView, @NonNull FramePairBinding header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
