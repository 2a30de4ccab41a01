/*
 * Maps the playlists screen layout to its toolbar, recycler, empty text and a holder for the
 * loading bar. bind checks only that the recycler exists, then calls the private constructor. The
 * constructor looks up every field by id on the root, including the loading bar for the holder.
 */
package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_playlists (playlists.PlaylistsFragment).
 */
public final class FragmentPlaylistsBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final Toolbar baseToolbar;
  @NonNull public final RecyclerView playlistsRecyclerView;
  @NonNull public final TextView playlistsEmptyText;
  /**
   * Despite its name, it holds only the loading ProgressBar; the empty text is a separate field.
   */
  @NonNull public final EmptyBinding emptyBinding;

  /** The loading / empty area of the screen. */
  public static final class EmptyBinding {
    @NonNull public final ProgressBar baseProgress;

    EmptyBinding(@NonNull ProgressBar baseProgress) {
      this.baseProgress = baseProgress;
    }
  }

  private FragmentPlaylistsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Uses the generic toolbar id, which FragmentPlaylistDetailsBinding also looks up.
    this.baseToolbar = rootView.findViewById(R.id.toolbar);
    this.playlistsRecyclerView = rootView.findViewById(R.id.playlists_recycler_view);
    this.playlistsEmptyText = rootView.findViewById(R.id.playlists_empty_text);
    // base_progress is searched over the whole root, unlike in FragmentPlaylistDetailsBinding,
    // where it is searched inside a container. The cast throws if the view is not a ProgressBar.
    this.emptyBinding = new EmptyBinding((ProgressBar) rootView.findViewById(R.id.base_progress));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistsBinding bind(@NonNull View rootView) {
    // Only the recycler is checked before construction.
    if (rootView.findViewById(R.id.playlists_recycler_view) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.playlists_recycler_view));
    }
    return new FragmentPlaylistsBinding(rootView);
  }
}
