/*
 * Inflates a list row whose root is a SwipeLayout and collects ten child views plus a nested
 * LinearImageTextBinding, checking each in a fixed order and throwing a NullPointerException that
 * names the first absent one. Both swipeLayout and swipeContent hold the root itself. Several
 * accessors expose the same fields under names for two row uses, music rows and playlist song
 * rows, so one view can be reached through a public field and one or more getters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

public final class SwipeItemBinding implements ViewBinding {
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final FrameLayout thumbnailFrame;
    @NonNull
    public final TextView titleText;
    /**
     * Set to the same root object as swipeLayout, not to a child view.
     */
    @NonNull
    public final SwipeLayout swipeContent;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ProgressBar secondaryProgressBar;
    @NonNull
    public final LinearImageTextBinding actionsBinding;

    /**
     * Arguments follow field order; inflate gives both swipeLayout and swipeContent the root.
     */
    public SwipeItemBinding(
            @NonNull SwipeLayout swipeLayout,
            @NonNull ImageView thumbnailImage,
            @NonNull FrameLayout thumbnailFrame,
            @NonNull TextView titleText,
            @NonNull SwipeLayout swipeContent,
            @NonNull TextView subtitleText,
            @NonNull View divider,
            @NonNull TextView timeText,
            @NonNull ProgressBar loadingBar,
            @NonNull ImageView iconImage,
            @NonNull ImageView badgeImage,
            @NonNull ProgressBar secondaryProgressBar,
            @NonNull LinearImageTextBinding actionsBinding) {
        this.swipeLayout = swipeLayout;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailFrame = thumbnailFrame;
        this.titleText = titleText;
        this.swipeContent = swipeContent;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.timeText = timeText;
        this.loadingBar = loadingBar;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.secondaryProgressBar = secondaryProgressBar;
        this.actionsBinding = actionsBinding;
    }

    /**
     * The music row's category prefix label (titleText).
     */
    @NonNull
    public TextView getItemMusicPrefixTv() {
        return titleText;
    }

    /**
     * The music row's clickable area (thumbnailFrame).
     */
    @NonNull
    public FrameLayout getItemMusicClickable() {
        return thumbnailFrame;
    }

    /**
     * The music row's add/remove favourite button (thumbnailImage).
     */
    @NonNull
    public ImageView getItemMusicAddRemoveFav() {
        return thumbnailImage;
    }

    /**
     * The row's progress bar (secondaryProgressBar).
     */
    @NonNull
    public ProgressBar getProgressBar() {
        return secondaryProgressBar;
    }

    @NonNull
    public static SwipeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated unattached; parent, when given, only supplies layout params.
        View view = inflater.inflate(2131558539, parent, false);
        // id always holds the ID of the lookup last tried, so reaching the throw reports the first
        // missing child; for example, if the first two lookups succeed and the third fails, id is
        // 2131362231 at the throw.
        int id = 2131362228;
        ImageView thumbnailImage = ViewBindings.findChildViewById(view, id);
        if (thumbnailImage != null) {
            id = 2131362229;
            FrameLayout thumbnailFrame = ViewBindings.findChildViewById(view, id);
            if (thumbnailFrame != null) {
                id = 2131362231;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // This cast runs only after the first three children are found, so a root of
                    // another type surfaces here as ClassCastException rather than as a
                    // missing-view error.
                    SwipeLayout swipeContent = (SwipeLayout) view;
                    id = 2131362422;
                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = 2131362423;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = 2131362425;
                            TextView timeText = ViewBindings.findChildViewById(view, id);
                            if (timeText != null) {
                                id = 2131362520;
                                ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);
                                if (loadingBar != null) {
                                    id = 2131362521;
                                    ImageView iconImage = ViewBindings.findChildViewById(view, id);
                                    if (iconImage != null) {
                                        id = 2131362522;
                                        ImageView badgeImage = ViewBindings.findChildViewById(view, id);
                                        if (badgeImage != null) {
                                            id = 2131362682;
                                            ProgressBar secondaryProgressBar = ViewBindings.findChildViewById(view, id);
                                            if (secondaryProgressBar != null) {
                                                id = 2131362748;
                                                // Looked up as a plain View and then handed to
                                                // LinearImageTextBinding.bind, so its own children
                                                // are resolved by that bind call, not here.
                                                View actionsView = ViewBindings.findChildViewById(view, id);
                                                if (actionsView != null) {
                                                    LinearImageTextBinding actionsBinding = LinearImageTextBinding.bind(actionsView);
                                                    // The root is cast again for swipeLayout; it is the
                                                    // same object as swipeContent.
                                                    return new SwipeItemBinding(
                                                            (SwipeLayout) view,
                                                            thumbnailImage,
                                                            thumbnailFrame,
                                                            titleText,
                                                            swipeContent,
                                                            subtitleText,
                                                            divider,
                                                            timeText,
                                                            loadingBar,
                                                            iconImage,
                                                            badgeImage,
                                                            secondaryProgressBar,
                                                            actionsBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; getResourceName turns the last tried id into a
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The badge, as a playlist song's row shows it: the scissors of a trimmed song. */
    @NonNull
    public ImageView getPlaylistItemScissorsIv() {
        return badgeImage;
    }

    /** The download progress of a playlist song's row. */
    public ProgressBar getPlaylistItemDownloadProgress() {
        // Returns loadingBar, not secondaryProgressBar, which getProgressBar returns; the row
        // holds two separate progress bars.
        return loadingBar;
    }

    /** The icon, as a playlist song's row shows it: the downloaded mark. */
    @NonNull
    public ImageView getPlaylistItemDownloadedIv() {
        // Returns iconImage, the ImageView found with ID 2131362521.
        return iconImage;
    }

    /** The subtitle, as a playlist song's row shows it: the song's duration. */
    @NonNull
    public TextView getPlaylistItemDurationTv() {
        // Returns subtitleText, while getItemMusicPrefixTv returns titleText, so the two row uses
        // read different text views.
        return subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // swipeLayout and swipeContent are one object, so returning either gives the same root.
        return swipeLayout;
    }
}
