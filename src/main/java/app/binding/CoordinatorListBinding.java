/*
 * Holds direct references to the views of a coordinator-layout screen: a RecyclerView, title and
 * subtitle texts, an icon image, and a nested LinearThreeImagesBinding for an embedded row of
 * three images. Each reference is final and set once in the constructor, so callers read the
 * fields directly instead of searching the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorListBinding implements ViewBinding {
    @NonNull
    public final LinearThreeImagesBinding content;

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

    public CoordinatorListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearThreeImagesBinding content, @NonNull RecyclerView list,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.content = content;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }

    /**
     * Returns the same CoordinatorLayout the constructor received; nothing here inflates or
     * attaches it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
