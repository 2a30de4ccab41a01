/*
 * Holds a LinearLayout row with an inner controls layout, two image views and a CustomCastButton,
 * and exposes three of them through named getters. PlayerControlsBinding.bind builds one from
 * views it finds under its extended menu row, so each field holds whatever findViewById returned
 * there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.widget.CustomCastButton;

public final class CastControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomCastButton castButton;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView secondIcon;

    /**
     * Order is controls layout, first icon, cast button, second icon. The two ImageView parameters
     * can be swapped without a compile error.
     */
    public CastControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout controlsView,
            @NonNull ImageView iconImage, @NonNull CustomCastButton castButton,
            @NonNull ImageView secondIcon) {
        this.rootLayout = rootView;
        this.controlsLayout = controlsView;
        this.iconImage = iconImage;
        this.castButton = castButton;
        this.secondIcon = secondIcon;
    }

    /**
     * Returns the castButton field, the same instance on every call.
     */
    @NonNull
    public CustomCastButton getVideoPlayerCustomCastButtonLand() {
        return castButton;
    }

    /** The rewind (back 10 seconds) button (iconImage). */
    @NonNull
    public ImageView getVideoPlayerBack10Land() {
        return iconImage;
    }

    /** The expand button (secondIcon). */
    @NonNull
    public ImageView getVideoPlayerExpandViewLand() {
        return secondIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
