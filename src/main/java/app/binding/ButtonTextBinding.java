/*
 * Holds direct references to a LinearLayout root and its button and two text views, so callers
 * reach them without repeated lookups. All four are set once in the constructor, and getRoot
 * returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters run root, button, title, message. The last two are both TextView, so swapping
     * them still compiles but puts each text in the other field.
     */
    public ButtonTextBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
