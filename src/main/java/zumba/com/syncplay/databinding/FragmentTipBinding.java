/*
 * Maps one tip page layout to its title and subtitle, an info container, a video container and a
 * media3 PlayerView. bind looks up five ids under the root in a fixed order and stops with a
 * NullPointerException naming the first missing one. It then casts each result to its field type
 * and passes it to the private constructor, which only stores it.
 */
package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zumba.com.syncplay.R;

/**
 * One quick tip page (layout fragment_tip): its title and subtitle, the info panel, and the
 * player that shows the tip's video.
 */
public final class FragmentTipBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView tipTitle;
    @NonNull public final TextView tipSubtitle;
    @NonNull public final View tipInfoContainer;
    @NonNull public final View tipVideoContainer;
    /**
     * Bound from the tip_player_view id; a androidx.media3.ui.PlayerView, so a media3 player is
     * attached to it to show the video.
     */
    @NonNull public final PlayerView playerView;

    private FragmentTipBinding(@NonNull View rootView, @NonNull TextView tipTitle, @NonNull TextView tipSubtitle,
            @NonNull View tipInfoContainer, @NonNull View tipVideoContainer, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.tipTitle = tipTitle;
        this.tipSubtitle = tipSubtitle;
        this.tipInfoContainer = tipInfoContainer;
        this.tipVideoContainer = tipVideoContainer;
        this.playerView = playerView;
    }

    /** Binds the views under rootView; a missing one fails with its resource name. */
    @NonNull
    public static FragmentTipBinding bind(@NonNull View rootView) {
        // The order here fixes the meaning of each views slot used in the constructor call below,
        // for example index 4 for the player.
        int[] ids = {R.id.tip_title, R.id.tip_subtitle, R.id.tip_info_container, R.id.tip_video_container, R.id.tip_player_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // ViewBindings.findChildViewById searches below the root, so the root's own id is
            // never matched.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Casts throw ClassCastException if a view has the wrong type, for example if
        // tip_player_view is not a PlayerView.
        return new FragmentTipBinding(rootView, (TextView) views[0], (TextView) views[1], views[2], views[3], (PlayerView) views[4]);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
