package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Twelve references, two of them nested bindings (castBinding, seekBinding). Their children are
 * reached through those objects rather than duplicated as fields here.
 */
public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CastControlBinding castBinding;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final ImageView previousImage;

    @NonNull
    public final SeekBarPanelBinding seekBinding;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final ImageView repeatImage;

    @NonNull
    public final ImageView shuffleImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Seven parameters are ImageView or TextView, so the compiler cannot catch two same-typed
     * arguments passed in swapped positions. Keep call sites aligned with this exact order.
     */
    public PlayerControlsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView previousView,
            @NonNull ImageView nextView, @NonNull RelativeLayout progressView,
            @NonNull CastControlBinding castBinding, @NonNull TextView titleText,
            @NonNull ImageView shuffleImage, @NonNull ImageView repeatImage,
            @NonNull ImageView moreImage, @NonNull SeekBarPanelBinding seekBinding,
            @NonNull TextView timeText, @NonNull LinearLayout bottomLayout) {
        this.rootLayout = rootView;
        this.previousImage = previousView;
        this.nextImage = nextView;
        this.progressLayout = progressView;
        this.castBinding = castBinding;
        this.titleText = titleText;
        this.shuffleImage = shuffleImage;
        this.repeatImage = repeatImage;
        this.moreImage = moreImage;
        this.seekBinding = seekBinding;
        this.timeText = timeText;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
