/*
 * Holds a RelativeLayout root with a RecyclerView and a nested ButtonRowBinding stored as
 * emptyState. getPlaceholder returns that same nested binding, so emptyState and getPlaceholder
 * are two paths to one object; the binding itself never switches between list and placeholder.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RelativeListBinding implements ViewBinding {
    @NonNull
    public final ButtonRowBinding emptyState;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout rootView;

    public RelativeListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
            @NonNull ButtonRowBinding emptyState) {
        this.rootView = rootView;
        this.list = list;
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The placeholder shown while the list is empty ({@link #emptyState}). */
    @NonNull
    public ButtonRowBinding getPlaceholder() {
        return emptyState;
    }
}
