/*
 * Pairs a root view with one ImageView. getExoShutterIv and the public image field return the same
 * view, and getRoot returns the root, which is typed only as View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewImageBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView image;

    public ViewImageBinding2(@NonNull View rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    /** The player's shutter image ({@link #image}). */
    @NonNull
    public ImageView getExoShutterIv() {
        return image;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
