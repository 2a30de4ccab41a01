/*
 * Binds the six action rows and the progress bar of the video options sheet under one root. bind
 * checks that the fav/unfav row exists, and then the private constructor looks up all seven views
 * itself. The other six lookups are not checked, so a missing one leaves its field null.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/**
 * Binding of layout/fragment_playlist_video_options (app.playlist.options2.PlaylistVideoOptionsFragment).
 */
public final class PlaylistVideoOptionsBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView videoBsFavUnfavTv;
    @NonNull
    public final TextView videoBsAddToPlaylist;
    @NonNull
    public final TextView videoBsReplaceTv;
    @NonNull
    public final TextView videoBsWatchRms;
    @NonNull
    public final TextView videoBsRoutineNotes;
    @NonNull
    public final TextView videoBsRemoveFromPlaylist;
    @NonNull
    public final ProgressBar videoBsProgress;

    /**
     * The constructor is private, so every instance goes through bind and its fav/unfav check.
     */
    private PlaylistVideoOptionsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.videoBsFavUnfavTv = rootView.findViewById(R.id.video_bs_fav_unfav_tv);
        this.videoBsAddToPlaylist = rootView.findViewById(R.id.video_bs_add_to_playlist);
        this.videoBsReplaceTv = rootView.findViewById(R.id.video_bs_replace_tv);
        this.videoBsWatchRms = rootView.findViewById(R.id.video_bs_watch_rms);
        this.videoBsRoutineNotes = rootView.findViewById(R.id.video_bs_routine_notes);
        this.videoBsRemoveFromPlaylist = rootView.findViewById(R.id.video_bs_remove_from_playlist);
        this.videoBsProgress = rootView.findViewById(R.id.video_bs_progress);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistVideoOptionsBinding bind(@NonNull View rootView) {
        if (rootView.findViewById(R.id.video_bs_fav_unfav_tv) == null) {
            // getResourceName turns the id into its full package:id/entry name for the message.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.video_bs_fav_unfav_tv));
        }
        // The fav/unfav row is found twice: once for the check and again in the constructor.
        return new PlaylistVideoOptionsBinding(rootView);
    }
}
