/*
 * Holds a FrameLayout root and two CheckedTextView options, each stored once by the constructor.
 * The class keeps no checked state of its own; reading or toggling an option goes through the
 * CheckedTextView references directly.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameCheckedOptionsBinding implements ViewBinding {
    @NonNull
    public final CheckedTextView optionOne;

    @NonNull
    public final CheckedTextView optionTwo;

    @NonNull
    public final FrameLayout rootView;

    public FrameCheckedOptionsBinding(@NonNull FrameLayout rootView,
            @NonNull CheckedTextView optionOne, @NonNull CheckedTextView optionTwo) {
        this.rootView = rootView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
