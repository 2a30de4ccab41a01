/*
 * Holds a LinearLayout with title and subtitle texts, an icon, an inner container, and a nested
 * LinearImageTextBinding under details. The nested binding brings its own three images, text and
 * getters, so those views are reached through details rather than as fields here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearInfoBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearImageTextBinding details;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout rootView;

    public LinearInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView icon, @NonNull LinearLayout container,
            @NonNull TextView subtitleText, @NonNull LinearImageTextBinding details) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.icon = icon;
        this.container = container;
        this.subtitleText = subtitleText;
        this.details = details;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
