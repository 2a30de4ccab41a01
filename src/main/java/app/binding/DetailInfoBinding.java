package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Title and subtitle inside a frame root. Both fields are final and are set only by the
 * constructor.
 */
public final class DetailInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public DetailInfoBinding(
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
