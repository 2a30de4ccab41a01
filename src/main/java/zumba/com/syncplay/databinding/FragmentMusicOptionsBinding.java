/*
 * Maps the track options sheet layout to three text fields: add to playlist, favourite toggle and
 * watch video. inflate builds the tree and passes its root to bind. bind checks that the first
 * option exists. The private constructor then looks up all three on the root.
 */
package zumba.com.syncplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_music_options, written as the build's view binding would generate it.
 */
public final class FragmentMusicOptionsBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView trackBsAddToPlaylist;
  /**
   * One text view serves the favourite toggle, so callers change its text to match the current
   * state.
   */
  @NonNull public final TextView trackBsFavUnfavTv;
  @NonNull public final TextView trackBsWatchVideo;

  private FragmentMusicOptionsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.trackBsAddToPlaylist = rootView.findViewById(R.id.track_bs_add_to_playlist);
    this.trackBsFavUnfavTv = rootView.findViewById(R.id.track_bs_fav_unfav_tv);
    this.trackBsWatchVideo = rootView.findViewById(R.id.track_bs_watch_video);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout's own root is returned; attaching is handled
    // below.
    View root = inflater.inflate(R.layout.fragment_music_options, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicOptionsBinding bind(@NonNull View rootView) {
    // Only the add-to-playlist option is checked; the other two are found in the constructor.
    if (rootView.findViewById(R.id.track_bs_add_to_playlist) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.track_bs_add_to_playlist));
    }
    return new FragmentMusicOptionsBinding((View) rootView);
  }
}
