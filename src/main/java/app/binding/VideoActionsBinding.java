package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A filled video slot: its container, the video's image, the remove button, the title and the
 * status line. The root is also the container.
 */
public final class VideoActionsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView templateVideoImage;
    @NonNull public final ImageView templateVideoRemove;
    @NonNull public final LinearLayout templateVideoRoot;
    @NonNull public final TextView title;
    @NonNull public final VideoStatusBinding status;

    public VideoActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView templateVideoImage,
            @NonNull ImageView templateVideoRemove, @NonNull LinearLayout templateVideoRoot,
            @NonNull TextView title, @NonNull VideoStatusBinding status) {
        this.rootView = rootView;
        this.templateVideoImage = templateVideoImage;
        this.templateVideoRemove = templateVideoRemove;
        this.templateVideoRoot = templateVideoRoot;
        this.title = title;
        this.status = status;
    }

    /** The status line, which carries the exclusive mark ([status]). */
    @NonNull
    public VideoStatusBinding getTitleWithIcon() {
        return status;
    }

    /** The video's subtitle, shown in the status line. */
    @NonNull
    public TextView getSubtitle() {
        return status.subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
