/*
 * Holds the bottom sheet frame's views, which are passed in already found rather than looked up
 * here: the coordinator root, the content container, the title text and a divider binding.
 * getTitleView and getRoot return them.
 */
package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.FramePairBinding;

/**
 * View binding of layout/bottom_sheet_frame (app.playlist.sheet.BottomSheetFragment builds it).
 */
public final class BottomSheetFrameBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final FrameLayout container;
  @NonNull public final TextView mediaItemName;
  @NonNull public final FramePairBinding divider;

  public BottomSheetFrameBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView mediaItemName, @NonNull FramePairBinding divider) {
    this.rootView = rootView;
    this.container = container;
    this.mediaItemName = mediaItemName;
    this.divider = divider;
  }

  /** The sheet's title view ({@link #mediaItemName}). */
  @NonNull
  public TextView getTitleView() {
    // Returns the same object as the public mediaItemName field; both give the sheet's title.
    return mediaItemName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
