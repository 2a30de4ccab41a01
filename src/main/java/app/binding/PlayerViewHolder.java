/*
 * Collects the audio player's views under one root. bind looks up twelve views by id and passes
 * them with the root to the constructor, and the constructor looks up the six transport and time
 * views itself. The exclusive header is wrapped by LinearLayoutBinding.bind before it is stored.
 * No lookup result is checked in this class, so a layout without one of these ids leaves that
 * field null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;
import zumba.com.syncplay.widget.MaterialSeekBar;

/**
 * Holds the views of the audio player screen: the track's title and subtitle with its
 * pre-release and exclusive icons and header, add-to-playlist and repeat buttons, the "playing
 * from" line, the category tags and the seek bar. The title is also reached as title and
 * titleText.
 */
public final class PlayerViewHolder implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView playerTitle;
    @NonNull
    public final TextView playerSubtitle;
    @NonNull
    public final ImageView playerPreReleaseIcon;
    @NonNull
    public final ImageView playerExclusiveIcon;
    /**
     * This is not a view but a binding around the exclusive_header view, built in bind.
     */
    @NonNull
    public final LinearLayoutBinding exclusiveHeader;
    @NonNull
    public final ImageView playerAddSongToIv;
    @NonNull
    public final ImageView repeatButton;
    @NonNull
    public final LinearLayout playerPlayingFromContainer;
    @NonNull
    public final TextView playerPlayingFromText;
    /**
     * This is the list of category tags; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView playerCategoriesRecyclerView;
    @NonNull
    public final MaterialSeekBar seekBar;
    /** Opens the video that goes with the playing music. */
    @NonNull
    public final ImageView playerRelatedVideoIv;
    /** The transport controls, the favourite button and the elapsed and total times. */
    public final ImageView playerPreviousIv;
    public final ImageView playerPlayPauseIv;
    public final ImageView playerNextIv;
    public final ImageView playerFavoriteIv;
    public final TextView playerElapsedTime;
    public final TextView playerDurationTime;

    /**
     * Takes the twelve bound views ready-made. The six transport and time views are not
     * parameters: they are found under rootView at the end, so a holder built directly gets them
     * from rootView too.
     */
    public PlayerViewHolder(@NonNull View rootView, @NonNull TextView playerTitle,
            @NonNull TextView playerSubtitle, @NonNull ImageView playerPreReleaseIcon,
            @NonNull ImageView playerExclusiveIcon, @NonNull LinearLayoutBinding exclusiveHeader,
            @NonNull ImageView playerAddSongToIv, @NonNull ImageView repeatButton,
            @NonNull LinearLayout playerPlayingFromContainer, @NonNull TextView playerPlayingFromText,
            @NonNull RecyclerView playerCategoriesRecyclerView, @NonNull MaterialSeekBar seekBar,
            @NonNull ImageView playerRelatedVideoIv) {
        this.rootView = rootView;
        this.playerTitle = playerTitle;
        this.playerSubtitle = playerSubtitle;
        this.playerPreReleaseIcon = playerPreReleaseIcon;
        this.playerExclusiveIcon = playerExclusiveIcon;
        this.exclusiveHeader = exclusiveHeader;
        this.playerAddSongToIv = playerAddSongToIv;
        this.repeatButton = repeatButton;
        this.playerPlayingFromContainer = playerPlayingFromContainer;
        this.playerPlayingFromText = playerPlayingFromText;
        this.playerCategoriesRecyclerView = playerCategoriesRecyclerView;
        this.seekBar = seekBar;
        this.playerRelatedVideoIv = playerRelatedVideoIv;
        // These lookups search rootView and its descendants, and a missing id gives null; these
        // six fields have no @NonNull mark.
        this.playerPreviousIv = rootView.findViewById(R.id.player_previous_iv);
        this.playerPlayPauseIv = rootView.findViewById(R.id.player_play_pause_iv);
        this.playerNextIv = rootView.findViewById(R.id.player_next_iv);
        this.playerFavoriteIv = rootView.findViewById(R.id.player_favorite_iv);
        this.playerElapsedTime = rootView.findViewById(R.id.player_elapsed_time);
        this.playerDurationTime = rootView.findViewById(R.id.player_duration_time);
    }

    /**
     * getTitle and getTitleText return the same view, so text set through either one shows in the
     * single title.
     */
    @NonNull
    public TextView getTitle() {
        return playerTitle;
    }

    @NonNull
    public TextView getTitleText() {
        return playerTitle;
    }

    /** Binds the player views found under [rootView]. */
    @NonNull
    public static PlayerViewHolder bind(@NonNull View rootView) {
        // The arguments are passed in constructor order. exclusive_header is found first and then
        // wrapped, so LinearLayoutBinding.bind receives whatever findViewById returned for it.
        return new PlayerViewHolder(rootView,
                rootView.findViewById(R.id.player_title),
                rootView.findViewById(R.id.player_subtitle),
                rootView.findViewById(R.id.player_pre_release_icon),
                rootView.findViewById(R.id.player_exclusive_icon),
                LinearLayoutBinding.bind(rootView.findViewById(R.id.exclusive_header)),
                rootView.findViewById(R.id.player_add_song_to_iv),
                rootView.findViewById(R.id.player_repeat_button),
                rootView.findViewById(R.id.player_playing_from_container),
                rootView.findViewById(R.id.player_playing_from_text),
                rootView.findViewById(R.id.player_categories_recycler_view),
                rootView.findViewById(R.id.player_seek_bar),
                rootView.findViewById(R.id.player_related_video_iv));
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is the view that bind was given, not one of the children it looked up.
        return rootView;
    }
}
