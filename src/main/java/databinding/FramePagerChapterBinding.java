/*
 * Binds the chapter page layout. inflate inflates it without attaching, adds the root to the
 * parent only when asked, and then calls bind. bind checks that chapter_title exists before the
 * private constructor looks it up again and keeps it, so a missing title fails at once with the
 * view's resource name rather than leaving chapterTitle null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import zumba.com.syncplay.R;

/**
 * View binding of layout/item_chapter_page, written as the build's view binding would generate it.
 */
public final class FramePagerChapterBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView chapterTitle;

  private FramePagerChapterBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.chapterTitle = rootView.findViewById(R.id.chapter_title);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FramePagerChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramePagerChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the root is added at most once below; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_chapter_page, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramePagerChapterBinding bind(@NonNull View rootView) {
    if (rootView.findViewById(R.id.chapter_title) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.chapter_title));
    }
    return new FramePagerChapterBinding((View) rootView);
  }
}
