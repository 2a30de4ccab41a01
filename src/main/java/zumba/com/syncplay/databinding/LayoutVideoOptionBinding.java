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
 * View binding of layout/layout_video_option, written as the build's view binding would generate it.
 */
public final class LayoutVideoOptionBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView videoBsAddToPlaylist;
  @NonNull public final TextView videoBsFavUnfavTv;
  @NonNull public final TextView videoBsPlayMusic;
  @NonNull public final TextView videoBsRoutineNotes;

  private LayoutVideoOptionBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.videoBsAddToPlaylist = rootView.findViewById(R.id.video_bs_add_to_playlist);
    this.videoBsFavUnfavTv = rootView.findViewById(R.id.video_bs_fav_unfav_tv);
    this.videoBsPlayMusic = rootView.findViewById(R.id.video_bs_play_music);
    this.videoBsRoutineNotes = rootView.findViewById(R.id.video_bs_routine_notes);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoOptionBinding bind(@NonNull View rootView) {
    if (rootView.findViewById(R.id.video_bs_add_to_playlist) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.video_bs_add_to_playlist));
    }
    return new LayoutVideoOptionBinding((View) rootView);
  }
}
