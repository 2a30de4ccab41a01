/*
 * Holds a FrameLayout root with two text views and a button, so code holding this object reaches
 * them through final fields; the constructor stores each argument as given and getRoot returns the
 * frame.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button button;

    public ButtonRowBinding2(@NonNull FrameLayout rootView,
                             @NonNull TextView text,
                             @NonNull TextView title,
                             @NonNull Button button) {
        this.rootView = rootView;
        this.text = text;
        this.title = title;
        this.button = button;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
