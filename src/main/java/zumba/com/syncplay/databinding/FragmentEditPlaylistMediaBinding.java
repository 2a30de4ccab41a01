/*
 * Maps the playlist media editing layout to its one recycler. bind looks the recycler up once and
 * checks it, then passes both the root and the recycler to the private constructor, which only
 * stores them.
 */
package zumba.com.syncplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_edit_playlist_media (app.playlist.media.EditPlaylistMediaFragment).
 */
public final class FragmentEditPlaylistMediaBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final RecyclerView secondList;

  /**
   * Takes the recycler already found by bind, so the constructor does no lookup of its own.
   */
  private FragmentEditPlaylistMediaBinding(@NonNull View rootView, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPlaylistMediaBinding bind(@NonNull View rootView) {
    // The lookup result is both null-checked and reused, so there is one search per bind.
    RecyclerView secondList = rootView.findViewById(R.id.second_list);
    if (secondList == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.second_list));
    }
    return new FragmentEditPlaylistMediaBinding(rootView, secondList);
  }
}
