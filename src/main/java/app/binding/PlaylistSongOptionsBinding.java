/*
 * Binds the five action rows and the progress bar of the song options sheet under one root. bind
 * checks that the fav/unfav row exists, and then the private constructor looks up all six views
 * itself. The other five lookups are not checked, so a missing one leaves its field null.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/**
 * Binding of layout/playlist_song_options (app.playlist.options.PlaylistSongOptionsFragment).
 */
public final class PlaylistSongOptionsBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView playlistSongBsFavUnfavTv;
    @NonNull
    public final TextView playlistSongAddToPlaylist;
    @NonNull
    public final TextView playlistSongBsReplace;
    @NonNull
    public final TextView playlistSongBsTrim;
    @NonNull
    public final TextView playlistSongBsRemove;
    @NonNull
    public final ProgressBar playlistSongBsProgress;

    /**
     * The constructor is private, so bind, with its check, is the only way to build one.
     */
    private PlaylistSongOptionsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.playlistSongBsFavUnfavTv = rootView.findViewById(R.id.playlist_song_bs_fav_unfav_tv);
        this.playlistSongAddToPlaylist = rootView.findViewById(R.id.playlist_song_add_to_playlist);
        this.playlistSongBsReplace = rootView.findViewById(R.id.playlist_song_bs_replace);
        this.playlistSongBsTrim = rootView.findViewById(R.id.playlist_song_bs_trim);
        this.playlistSongBsRemove = rootView.findViewById(R.id.playlist_song_bs_remove);
        this.playlistSongBsProgress = rootView.findViewById(R.id.playlist_song_bs_progress);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistSongOptionsBinding bind(@NonNull View rootView) {
        if (rootView.findViewById(R.id.playlist_song_bs_fav_unfav_tv) == null) {
            // getResourceName gives the full package:id/entry name of the missing id for the
            // message.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.playlist_song_bs_fav_unfav_tv));
        }
        // The fav/unfav row is found twice: once for the check and again in the constructor.
        return new PlaylistSongOptionsBinding(rootView);
    }
}
