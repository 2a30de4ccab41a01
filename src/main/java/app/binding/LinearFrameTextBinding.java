/*
 * Inflates the single tip screen and binds its LinearLayout root, tip container and Done text.
 * Children are looked up once in inflate. The two getters return the stored fields under the
 * screen's id names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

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

    /** The single tip screen's tip container ([contentFrame]). */
    @NonNull
    public FrameLayout getSingleTipContainer() {
        return contentFrame;
    }

    /** The single tip screen's Done button ([titleText]). */
    @NonNull
    public TextView getSingleTipDone() {
        return titleText;
    }

    /** Inflates the single tip screen (activity_single_tip) and binds its views. */
    @NonNull
    public static LinearFrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout parameters from a container until
        // the caller adds it somewhere.
        View root = inflater.inflate(R.layout.activity_single_tip, null, false);
        // Children are found with plain findViewById on the new root, with no missing-view
        // exception as in the ViewBindings-based inflates. The container goes to contentFrame and
        // the Done view to titleText, matching the constructor order.
        return new LinearFrameTextBinding((LinearLayout) root, root.findViewById(R.id.single_tip_container),
                root.findViewById(R.id.single_tip_done));
    }
}
