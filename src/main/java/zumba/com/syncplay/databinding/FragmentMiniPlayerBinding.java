/*
 * Maps the mini player layout to typed fields: a swipeable frame, title, subtitle and prefix
 * texts, play/pause and next images, and a progress bar. bind checks only that the swipeable frame
 * exists. The private constructor then fills every field by an id lookup on the root.
 */
package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_mini_player (app.miniplayer.MiniPlayerFragment), written as the
 * build's view binding would generate it.
 */
public final class FragmentMiniPlayerBinding implements ViewBinding {
  @NonNull private final View rootView;
  /**
   * Bound from the mini_player_swipable_view id, keeping the layout's spelling.
   */
  @NonNull public final FrameLayout miniPlayerSwipableView;
  @NonNull public final TextView miniPlayerTitleTv;
  @NonNull public final TextView miniPlayerSubtitleTv;
  @NonNull public final TextView miniPlayerPrefixTv;
  @NonNull public final ImageView miniPlayerPlayPauseIv;
  @NonNull public final ImageView miniPlayerNextIv;
  /**
   * An android.widget.ProgressBar, so callers set the playback position through its progress
   * value.
   */
  @NonNull public final ProgressBar miniPlayerProgressbar;

  /**
   * Every field is looked up here on the root, including those bind did not check.
   */
  private FragmentMiniPlayerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.miniPlayerSwipableView = rootView.findViewById(R.id.mini_player_swipable_view);
    this.miniPlayerTitleTv = rootView.findViewById(R.id.mini_player_title_tv);
    this.miniPlayerSubtitleTv = rootView.findViewById(R.id.mini_player_subtitle_tv);
    this.miniPlayerPrefixTv = rootView.findViewById(R.id.mini_player_prefix_tv);
    this.miniPlayerPlayPauseIv = rootView.findViewById(R.id.mini_player_play_pause_iv);
    this.miniPlayerNextIv = rootView.findViewById(R.id.mini_player_next_iv);
    this.miniPlayerProgressbar = rootView.findViewById(R.id.mini_player_progressbar);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniPlayerBinding bind(@NonNull View rootView) {
    // Only the swipeable frame is checked before construction.
    if (rootView.findViewById(R.id.mini_player_swipable_view) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.mini_player_swipable_view));
    }
    return new FragmentMiniPlayerBinding(rootView);
  }
}
