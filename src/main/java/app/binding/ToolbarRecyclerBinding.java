/*
 * Holds a RelativeLayout root with a toolbar, a title text, a RecyclerView and a nested
 * FramePairBinding. All are set once, and getRoot returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarRecyclerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FramePairBinding emptyBinding;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Order is toolbar, title, list, nested binding, which differs from the field declaration
     * order.
     */
    public ToolbarRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView titleText, @NonNull RecyclerView listView,
            @NonNull FramePairBinding emptyBinding) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.listView = listView;
        this.emptyBinding = emptyBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
