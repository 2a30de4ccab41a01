/*
 * Binds a LinearLayout holding three ImageViews, either directly through the constructor or
 * through inflate and bind. inflate creates the layout, optionally adds it to a parent and passes
 * the result to bind. bind looks up all three children by id and throws when one is missing. Three
 * getters expose the images under player-control names, and CoordinatorListBinding embeds this
 * binding as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearThreeImagesBinding implements ViewBinding {
    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearLayout rootView;

    public LinearThreeImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    /** The next button of the player controls (imageThree). */
    @NonNull
    public ImageView getPlayerControlsNext() {
        return imageThree;
    }

    /** The previous button of the player controls (imageOne). */
    @NonNull
    public ImageView getPlayerControlsPrevious() {
        return imageOne;
    }

    /** The play/pause button of the player controls (imageTwo). */
    @NonNull
    public ImageView getPlayerControlsPlayPause() {
        return imageTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates linear_three_images into parent (added to it when attachToParent) and binds it. */
    @NonNull
    public static LinearThreeImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot set to false makes inflate return the new layout rather than
        // parent, which is the view bind needs. Parent is still passed so it can supply layout
        // parameters, and the view is added to it below only when requested.
        View root = inflater.inflate(zumba.com.syncplay.R.layout.linear_three_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearThreeImagesBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even if all three children exist.
        LinearLayout layout = (LinearLayout) rootView;
        int id;
        // A failed lookup breaks out with id still set to the id just tried. The exception
        // therefore names the first missing view in the order imageOne, imageTwo, imageThree; for
        // example, a missing imageTwo is reported even when imageThree is also absent.
        missingId: {
            id = 2131362483;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131362484;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131362485;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            return new LinearThreeImagesBinding(layout, imageOne, imageTwo, imageThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
