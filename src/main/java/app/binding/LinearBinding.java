package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Callers needing a child must look it up from rootLayout themselves.
 */
public final class LinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    // Only the root view is kept; the child views are accepted but not stored.
    public LinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
