package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout root with a content frame and a title. Every parameter has a distinct type, so a
 * misordered call fails to compile.
 */
public final class LinearFrameTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView titleText;

    public LinearFrameTextBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentFrame, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
