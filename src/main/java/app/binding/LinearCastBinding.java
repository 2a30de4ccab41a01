/*
 * Holds a LinearLayout row with two ImageViews and a CustomCastButton. Besides the fields, three
 * getters return the same objects under player-oriented names, so either access path reaches
 * identical views; getRoot returns the row itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.widget.CustomCastButton;

public final class LinearCastBinding implements ViewBinding {
    @NonNull
    public final CustomCastButton castButton;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Takes leftImage, castButton, rightImage in that order, which differs from the alphabetical
     * field order. The two ImageView parameters can be swapped without a compile error.
     */
    public LinearCastBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage,
            @NonNull CustomCastButton castButton, @NonNull ImageView rightImage) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.castButton = castButton;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The cast button (castButton) under the video player actions row's name. */
    @NonNull
    public CustomCastButton getVideoPlayerCustomCastBtn() {
        return castButton;
    }

    /** The rewind-10-seconds button (leftImage). */
    @NonNull
    public ImageView getVideoPlayerBack10Sec() {
        return leftImage;
    }

    /** The full-screen button (rightImage). */
    @NonNull
    public ImageView getVideoPlayerExpandView() {
        return rightImage;
    }
}
