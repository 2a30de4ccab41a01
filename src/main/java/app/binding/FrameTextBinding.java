/*
 * Pairs a FrameLayout root with one TextView, both fixed at construction; getRoot returns the
 * FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView messageText;

    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText) {
        this.rootFrame = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
