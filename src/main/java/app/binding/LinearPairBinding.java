/*
 * Holds an outer LinearLayout, an inner LinearLayout container and two TextViews. rootView and
 * container share a type, so code that needs the inner layout must use container; getRoot returns
 * the outer one, passed first to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearPairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final LinearLayout rootView;

    public LinearPairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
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
