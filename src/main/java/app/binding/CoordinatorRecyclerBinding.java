/*
 * Keeps final references to a coordinator screen's RecyclerView, title and subtitle texts, and
 * icon image, all set by the constructor. Two accessors return list and icon under screen-specific
 * names, so the same views are reachable both as fields and through those getters; getRoot returns
 * the CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorRecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView icon;

    /**
     * All five arguments are marked non-null and stored as given; no lookup or check happens here.
     */
    public CoordinatorRecyclerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView list, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }

    /** The subcategories screen's list (list). */
    @NonNull
    public RecyclerView getSubcategoriesRecyclerView() {
        return list;
    }

    /** The subcategories screen's toolbar background image (icon). */
    @NonNull
    public ImageView getSubcategoriesToolbarBackground() {
        return icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
