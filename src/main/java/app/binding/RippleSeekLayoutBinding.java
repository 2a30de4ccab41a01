/*
 * Holds a FrameLayout root, three FrameLayout children, a divider view, two RippleBackground views
 * and a SeekBar. All nine references are set once in the constructor, and getRoot returns the root
 * frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.skyfishjy.library.RippleBackground;

import androidx.viewbinding.ViewBinding;

public final class RippleSeekLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final FrameLayout centerFrame;

    @NonNull
    public final View divider;

    @NonNull
    public final RippleBackground leftRipple;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final RippleBackground rightRipple;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Five parameters are FrameLayout, so order matters: root, bottom, then center after the
     * divider. The left side passes ripple then frame, while the right side passes frame then
     * ripple.
     */
    public RippleSeekLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomView,
            @NonNull View divider, @NonNull FrameLayout centerFrame,
            @NonNull RippleBackground leftRipple, @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame, @NonNull RippleBackground rightRipple,
            @NonNull SeekBar seekBar) {
        this.rootFrame = rootView;
        this.bottomFrame = bottomView;
        this.divider = divider;
        this.centerFrame = centerFrame;
        this.leftRipple = leftRipple;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.rightRipple = rightRipple;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
