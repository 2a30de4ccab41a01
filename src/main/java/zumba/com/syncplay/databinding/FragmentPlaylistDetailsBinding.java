/*
 * Maps the playlist details layout to typed fields: app bar, toolbar, tabs, pager, offline and
 * empty texts, plus two small holders for the progress bar and the cache-state frame. bind checks
 * only that the pager exists before calling the private constructor. The constructor looks up most
 * fields on the root. The progress bar is the exception: it is searched inside the
 * playlists_progress container. So the order of lookups and the nesting in the layout both matter.
 */
package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_playlist_details (app.playlist.PlaylistDetailsFragment).
 */
public final class FragmentPlaylistDetailsBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final AppBarLayout playlistDetailsAppbarLayout;
  /**
   * Bound from the generic toolbar id, not from an id named after this screen.
   */
  @NonNull public final Toolbar baseToolbar;
  @NonNull public final TabLayout playlistTabBar;
  @NonNull public final ViewPager playlistViewPager;
  @NonNull public final TextView playlistsOfflineText;
  @NonNull public final TextView playlistEmptyText;
  @NonNull public final ProgressHolder playlistsProgress;
  @NonNull public final StateHolder containerState;

  /** The note shown when the playlist is not cached. */
  public static final class StateHolder {
    /**
     * The playlist_cache_state frame, typed as FrameLayout by the cast in the constructor.
     */
    @NonNull public final FrameLayout container;

    StateHolder(@NonNull FrameLayout container) {
      this.container = container;
    }
  }

  /** The progress area of the screen. */
  public static final class ProgressHolder {
    /**
     * The ProgressBar found inside the playlists_progress container.
     */
    @NonNull public final ProgressBar baseProgress;

    ProgressHolder(@NonNull ProgressBar baseProgress) {
      this.baseProgress = baseProgress;
    }
  }

  private FragmentPlaylistDetailsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.playlistDetailsAppbarLayout = rootView.findViewById(R.id.playlist_details_appbar_layout);
    // Uses R.id.toolbar, the same id FragmentPlaylistsBinding looks up.
    this.baseToolbar = rootView.findViewById(R.id.toolbar);
    this.playlistTabBar = rootView.findViewById(R.id.playlist_tab_bar);
    this.playlistViewPager = rootView.findViewById(R.id.playlist_view_pager);
    this.playlistsOfflineText = rootView.findViewById(R.id.playlists_offline_text);
    this.playlistEmptyText = rootView.findViewById(R.id.playlist_empty_text);
    // The container is found first because the progress bar is searched only inside it;
    // playlists_progress must therefore exist under the root.
    View progress = rootView.findViewById(R.id.playlists_progress);
    // The cast throws ClassCastException if base_progress inside the container is not a
    // ProgressBar.
    this.playlistsProgress = new ProgressHolder((ProgressBar) progress.findViewById(R.id.base_progress));
    // The cache-state view must be a FrameLayout, or the cast throws ClassCastException.
    this.containerState = new StateHolder((FrameLayout) rootView.findViewById(R.id.playlist_cache_state));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistDetailsBinding bind(@NonNull View rootView) {
    // The pager is the only view checked before the constructor runs.
    if (rootView.findViewById(R.id.playlist_view_pager) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.playlist_view_pager));
    }
    return new FragmentPlaylistDetailsBinding(rootView);
  }
}
