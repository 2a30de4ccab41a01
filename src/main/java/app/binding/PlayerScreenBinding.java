/*
 * Holds the player screen's views, from the coordinator root and app bar down to the media3
 * PlayerView, its AspectRatioFrameLayout and the title, subtitle and duration texts, plus a nested
 * PlayerContentBinding. Most views come in through the constructor; the error view and the
 * controls overlay are instead looked up from the root on each call, so they are found wherever
 * they sit under it at that moment.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import zumba.com.syncplay.R;

public final class PlayerScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AspectRatioFrameLayout videoContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final PlayerContentBinding contentArea;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout infoPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;

    /**
     * The argument order differs from the field order, with videoContainer and titleText ahead of
     * appBar; callers pass them positionally, so both lists must be kept in step.
     */
    public PlayerScreenBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull AspectRatioFrameLayout videoContainer,
            @NonNull TextView titleText,
            @NonNull AppBarLayout appBar,
            @NonNull PlayerContentBinding contentArea,
            @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar,
            @NonNull PlayerView playerView,
            @NonNull LinearLayout infoPanel,
            @NonNull TextView subtitleText,
            @NonNull TextView durationText) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.videoContainer = videoContainer;
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.contentArea = contentArea;
        this.toolbar = toolbar;
        this.infoPanel = infoPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    /** The player view (playerView). */
    @NonNull
    public PlayerView getVideoPlayerView() {
        return playerView;
    }

    /** The 16:9 frame around the player (videoContainer). */
    @NonNull
    public AspectRatioFrameLayout getAspectRatioLayout() {
        // Returns the same frame as getAspectRatioFrame; both names reach one view.
        return videoContainer;
    }

    /** The frame around the player (videoContainer), sized to the video's aspect ratio. */
    @NonNull
    public AspectRatioFrameLayout getAspectRatioFrame() {
        return videoContainer;
    }

    /** The error view over the player (tap to retry). */
    @NonNull
    public TextView getPlayerErrorView() {
        // Searches the tree under the root on every call; no result is cached.
        return rootLayout.findViewById(R.id.player_error_view);
    }

    /** The controls overlay over the player (layout video_player_controls), bound at each call. */
    @NonNull
    public PlayerControlsBinding getVideoPlayerControllerOverlay() {
        // bind runs again on each call, over the overlay view found at that moment.
        return PlayerControlsBinding.bind(rootLayout.findViewById(R.id.video_player_controller_overlay));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
