/*
 * Binds one swipeable row. inflate() builds the view tree from a layout resource, finds seven
 * required children by id, and wraps the nested title line in a LinearImageTextBinding. The result
 * keeps the root under two fields and offers named getters that return the same views as the
 * public fields, so callers can use either. Any missing child stops inflation with a
 * NullPointerException that names that child's resource.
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

import com.daimajia.swipe.SwipeLayout;

public final class SwipeItemBinding2 implements ViewBinding {
    @NonNull
    public final SwipeLayout rootView;
    @NonNull
    public final ImageView image;
    /**
     * inflate() passes its root for both rootView and swipeLayout, so these two fields refer to
     * one SwipeLayout.
     */
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Built by LinearImageTextBinding.bind from the child view found under its id.
     */
    @NonNull
    public final LinearImageTextBinding layout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final View view;
    @NonNull
    public final TextView text;

    public SwipeItemBinding2(@NonNull SwipeLayout rootView,
                             @NonNull ImageView image,
                             @NonNull SwipeLayout swipeLayout,
                             @NonNull FrameLayout frameLayout,
                             @NonNull LinearImageTextBinding layout,
                             @NonNull TextView title,
                             @NonNull ImageView imageView5,
                             @NonNull View view,
                             @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.swipeLayout = swipeLayout;
        this.frameLayout = frameLayout;
        this.layout = layout;
        this.title = title;
        this.imageView5 = imageView5;
        this.view = view;
        this.text = text;
    }

    /**
     * The video row's title line (layout).
     */
    @NonNull
    public LinearImageTextBinding getContentBinding() {
        return layout;
    }

    /**
     * The video row's subtitle (text).
     */
    @NonNull
    public TextView getSubtitle() {
        return text;
    }

    /**
     * The video row's thumbnail (imageView5).
     */
    @NonNull
    public ImageView getVideoImage() {
        return imageView5;
    }

    /**
     * The swipeable row (swipeLayout).
     */
    @NonNull
    public SwipeLayout getSwipeContent() {
        return swipeLayout;
    }

    /**
     * The video row's clickable area (frameLayout).
     */
    @NonNull
    public FrameLayout getItemVideoClickable() {
        return frameLayout;
    }

    /**
     * The video row's add/remove favourite button (image).
     */
    @NonNull
    public ImageView getItemFavVideoAddRemoveFav() {
        return image;
    }

    /**
     * The video row's title (the title line's text).
     */
    @NonNull
    public TextView getVideoItemTitle() {
        // Reads through the nested binding, so this title view lives in the child layout and not
        // in this row's own fields.
        return layout.text;
    }

    /**
     * The video row's duration (title).
     */
    @NonNull
    public TextView getVideoItemDuration() {
        return title;
    }

    /**
     * The video row's description (text).
     */
    @NonNull
    public TextView getVideoItemDescription() {
        // This is the same view that getSubtitle returns, so text set through either getter shows
        // in one TextView.
        return text;
    }

    /**
     * The view over the video row that takes its clicks while the row is disabled (view).
     */
    @NonNull
    public View getVideoItemClickBlocker() {
        return view;
    }

    @NonNull
    public static SwipeItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // root is not added to it here.
        View root = inflater.inflate(2131558553, parent, false);
        // Lookups run in a fixed order and stop at the first null; id is updated before each one,
        // so the error below names the first missing child.
        int id = 2131362224;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image != null) {
            // The root is cast only after the first child is found; a root that is not a
            // SwipeLayout raises ClassCastException.
            SwipeLayout swipeLayout = (SwipeLayout) root;
            id = 2131362243;
            FrameLayout frameLayout = ViewBindings.findChildViewById(root, id);
            if (frameLayout != null) {
                id = 2131362744;
                View layout = ViewBindings.findChildViewById(root, id);
                if (layout != null) {
                    // Any exception thrown by LinearImageTextBinding.bind propagates out of
                    // inflate unchanged.
                    LinearImageTextBinding layout1 = LinearImageTextBinding.bind(layout);
                    id = 2131362807;
                    TextView title = ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        id = 2131362814;
                        ImageView imageView5 = ViewBindings.findChildViewById(root, id);
                        if (imageView5 != null) {
                            id = 2131362815;
                            View view = ViewBindings.findChildViewById(root, id);
                            if (view != null) {
                                id = 2131362846;
                                TextView text = ViewBindings.findChildViewById(root, id);
                                if (text != null) {
                                    return new SwipeItemBinding2(swipeLayout, image, swipeLayout, frameLayout, layout1, title, imageView5, view, text);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and id then holds that lookup's id. Example: a
        // missing title reports the title's resource name rather than the image's.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
