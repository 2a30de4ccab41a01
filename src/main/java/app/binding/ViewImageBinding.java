/*
 * Holds a root View and one ImageView, created either directly or through bind, which finds the
 * image by id under the root and throws when it is absent. getActionButton returns the same
 * ImageView as the image field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewImageBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final View rootView;

    public ViewImageBinding(@NonNull View rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    /**
     * The row's action button (image).
     */
    @NonNull
    public ImageView getActionButton() {
        return image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView may be any View, but the image is searched for among its children. A root without
     * that child ends in the exception below, whose message carries the id's resource name.
     */
    @NonNull
    public static ViewImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131361848;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ViewImageBinding(rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
