/*
 * Plain holder pairing a FrameLayout root with one label TextView; callers construct it from views
 * they already have, and getRoot hands back the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLabelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView label;

    public FrameLabelBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
