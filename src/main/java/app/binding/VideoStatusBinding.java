/*
 * Binds the two views of a video slot's status line, the exclusive mark and the subtitle. It
 * checks each one in turn and throws at the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zumba.com.syncplay.R;

/** The status line of a video slot: the exclusive mark and the video's subtitle. */
public final class VideoStatusBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView exclusiveIcon;
    @NonNull public final TextView subtitle;

    private VideoStatusBinding(@NonNull View rootView, @NonNull ImageView exclusiveIcon, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.exclusiveIcon = exclusiveIcon;
        this.subtitle = subtitle;
    }

    @NonNull
    public static VideoStatusBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last, so the exception after the ifs names the one that
        // was not found. That is the exclusive id if the first lookup fails, and the subtitle id
        // if the second one does.
        int id = R.id.video_status_exclusive;
        ImageView exclusiveIcon = ViewBindings.findChildViewById(rootView, id);
        if (exclusiveIcon != null) {
            id = R.id.video_status_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                return new VideoStatusBinding(rootView, exclusiveIcon, subtitle);
            }
        }
        // This is reached only when a lookup returned null. findChildViewById skips rootView
        // itself, so an id that belongs to the root is not found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /** The exclusive mark ([exclusiveIcon]). */
    @NonNull
    public ImageView getTitleWithIconExclusiveIv() {
        return exclusiveIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
