/*
 * Holds an outer LinearLayout, an inner container LinearLayout and two TextViews, with the same
 * members and constructor order as LinearPairBinding. It is a separate type, so it is not
 * interchangeable with that class despite the identical shape.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTwoTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final LinearLayout rootView;

    public LinearTwoTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.container = container;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
