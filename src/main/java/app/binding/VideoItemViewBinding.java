package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One video slot of a playlist being edited (layout item_edit_playlist_video): the filled slot
 * (first) over the empty one (second).
 */
public final class VideoItemViewBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final VideoActionsBinding first;
    @NonNull public final VideoInfoBinding second;

    public VideoItemViewBinding(@NonNull FrameLayout rootView, @NonNull VideoActionsBinding first,
            @NonNull VideoInfoBinding second) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
