/*
 * Holds a FrameLayout root, a CardView, an edit field, two text views and a nested
 * FramePairBinding. The nested binding lets callers reach that group's own views through one
 * field, and getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardEditLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FramePairBinding contentBinding;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * Title comes first and message fifth; both are TextView, so a swapped call still compiles and
     * binds the wrong view to each field.
     */
    public CardEditLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
            @NonNull CardView cardView, @NonNull EditText inputEdit,
            @NonNull TextView messageText, @NonNull FramePairBinding contentBinding) {
        this.rootFrame = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.inputEdit = inputEdit;
        this.messageText = messageText;
        this.contentBinding = contentBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
