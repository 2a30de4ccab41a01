/*
 * Holds a RelativeLayout root, a RecyclerView and a nested FramePairBinding, all set once; getRoot
 * returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FramePairBinding emptyBinding;

    @NonNull
    public final RecyclerView listView;

    /**
     * The list comes before the nested binding, the reverse of the field order.
     */
    public RecyclerPanelBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listView,
            @NonNull FramePairBinding emptyBinding) {
        this.rootLayout = rootView;
        this.listView = listView;
        this.emptyBinding = emptyBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
