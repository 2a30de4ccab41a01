/*
 * Binds the video player's control overlay under a RelativeLayout root. bind finds two sub-rows
 * first and builds nested SeekBarPanelBinding and CastControlBinding objects from views inside
 * them. It then looks up the remaining controls from the root. Most getters return stored fields,
 * but three of them run findViewById on every call instead of using a field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;
import zumba.com.syncplay.widget.CustomCastButton;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Built by bind from the row with id video_player_menu_extended.
     */
    @NonNull
    public final CastControlBinding castBinding;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final ImageView previousImage;

    /**
     * Built by bind from the row with id video_player_seekbar_menu.
     */
    @NonNull
    public final SeekBarPanelBinding seekBinding;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final ImageView repeatImage;

    @NonNull
    public final ImageView shuffleImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Twelve parameters whose order differs from the field order. Several share types (five
     * ImageView, two RelativeLayout, two TextView), so a swapped argument compiles and lands in
     * the wrong field.
     */
    public PlayerControlsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView previousView,
            @NonNull ImageView nextView, @NonNull RelativeLayout progressView,
            @NonNull CastControlBinding castBinding, @NonNull TextView titleText,
            @NonNull ImageView shuffleImage, @NonNull ImageView repeatImage,
            @NonNull ImageView moreImage, @NonNull SeekBarPanelBinding seekBinding,
            @NonNull TextView timeText, @NonNull LinearLayout bottomLayout) {
        this.rootLayout = rootView;
        this.previousImage = previousView;
        this.nextImage = nextView;
        this.progressLayout = progressView;
        this.castBinding = castBinding;
        this.titleText = titleText;
        this.shuffleImage = shuffleImage;
        this.repeatImage = repeatImage;
        this.moreImage = moreImage;
        this.seekBinding = seekBinding;
        this.timeText = timeText;
        this.bottomLayout = bottomLayout;
    }

    /** Binds the controls overlay whose root (layout video_player_controls) is [root]. */
    @NonNull
    public static PlayerControlsBinding bind(@NonNull RelativeLayout root) {
        // The two sub-rows are found first because their children are searched from these rows,
        // not from root. Those children must therefore be descendants of their own row.
        LinearLayout seekRoot = root.findViewById(R.id.video_player_seekbar_menu);
        LinearLayout castRoot = root.findViewById(R.id.video_player_menu_extended);
        // Arguments follow the constructor order. Each nested binding is built inline from its
        // row, so both exist before the outer binding is constructed.
        return new PlayerControlsBinding(
                root,
                root.findViewById(R.id.video_player_previous),
                root.findViewById(R.id.video_player_next),
                root.findViewById(R.id.video_controls_progress_layout),
                new CastControlBinding(
                        castRoot,
                        castRoot.findViewById(R.id.video_player_menu_controls),
                        castRoot.findViewById(R.id.video_player_back10),
                        (CustomCastButton) castRoot.findViewById(R.id.video_player_cast_button),
                        castRoot.findViewById(R.id.video_player_expand_view)),
                root.findViewById(R.id.video_player_title),
                root.findViewById(R.id.video_player_shuffle),
                root.findViewById(R.id.video_player_repeat),
                root.findViewById(R.id.video_player_more),
                new SeekBarPanelBinding(
                        seekRoot,
                        seekRoot.findViewById(R.id.video_player_seek_start),
                        seekRoot.findViewById(R.id.video_player_seek_end),
                        seekRoot.findViewById(R.id.video_player_seekbar)),
                root.findViewById(R.id.video_player_time),
                root.findViewById(R.id.video_player_bottom));
    }

    /** The seek bar row (seekBinding). */
    @NonNull
    public SeekBarPanelBinding getVideoPlayerSeekbarMenu() {
        return seekBinding;
    }

    /** The row with the cast button, rewind and expand (castBinding). */
    @NonNull
    public CastControlBinding getVideoPlayerMenuExtendedLand() {
        return castBinding;
    }

    /**
     * Looked up on each call, so the result reflects the current tree under rootLayout and nothing
     * is cached.
     */
    @NonNull
    public ImageView getVideoPlayerPlayPause() {
        return rootLayout.findViewById(R.id.video_player_play_pause);
    }

    @NonNull
    public ImageView getVideoPlayerPrevious() {
        return previousImage;
    }

    @NonNull
    public ImageView getVideoPlayerNext() {
        return nextImage;
    }

    /** The close button. */
    @NonNull
    public ImageView getVideoPlayerBack() {
        // Like getVideoPlayerPlayPause, this searches under rootLayout on every call.
        return rootLayout.findViewById(R.id.video_player_back);
    }

    /** The layout the controls are shown and hidden in (progressLayout). */
    @NonNull
    public RelativeLayout getVideoPlayerControlsOverlay() {
        return progressLayout;
    }

    /** The cast image shown over the player while casting (video_player_chromecast_image). */
    @NonNull
    public ImageView getChromecastImageOverlay() {
        // Searches under rootLayout on every call rather than reading a field.
        return rootLayout.findViewById(R.id.video_player_chromecast_image);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
