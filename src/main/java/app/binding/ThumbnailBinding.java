/*
 * Inflates a FrameLayout row holding a title and an icon, checks both children in order and throws
 * a NullPointerException that names the first one missing; getItemPlaylistOfflineIv returns the
 * same icon as the public field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;

    public ThumbnailBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** The playlist row's offline icon ([iconImage]). */
    @NonNull
    public ImageView getItemPlaylistOfflineIv() {
        return iconImage;
    }

    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Inflated unattached; parent, when non-null, only supplies layout params.
        View view = inflater.inflate(2131558543, parent, false);
        // id keeps the ID last tried, so if the title exists but the icon does not, id equals
        // 2131362236 when the throw is reached.
        int id = 2131362235;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = 2131362236;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                // The root must be a FrameLayout or this cast throws ClassCastException.
                return new ThumbnailBinding((FrameLayout) view, titleText, iconImage);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
