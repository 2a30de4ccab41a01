/*
 * Plain holder for a FrameLayout with a title and a subtitle TextView; callers build it from views
 * they already have, and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public ProgressInfoBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
