/*
 * Binds the views of the item_video_header layout. inflate builds the layout and hands its root to
 * bind, which checks for the subtitle view and then calls the constructor, where each child is
 * looked up by id. The nested exclusive_header layout is wrapped in its own LinearLayoutBinding.
 * Callers then read the public view fields and getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.LinearLayoutBinding;
import zumba.com.syncplay.R;

/**
 * View binding of layout/item_video_header, written as the build's view binding would generate it.
 */
public final class VideoHeaderBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView subtitle;
  @NonNull public final TextView description;
  @NonNull public final TextView playCount;
  @NonNull public final RecyclerView videoHeaderCategoriesRecyclerView;
  @NonNull public final LinearLayoutBinding exclusiveHeader;

  private VideoHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.subtitle = rootView.findViewById(R.id.video_header_subtitle);
    this.description = rootView.findViewById(R.id.video_header_description);
    this.playCount = rootView.findViewById(R.id.video_header_play_count);
    this.videoHeaderCategoriesRecyclerView = rootView.findViewById(R.id.video_header_categories_recycler_view);
    // The included header goes through LinearLayoutBinding's bind, so its children are reached
    // through this field.
    this.exclusiveHeader = LinearLayoutBinding.bind(rootView.findViewById(R.id.exclusive_header));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent. That
    // root is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHeaderBinding bind(@NonNull View rootView) {
    // A layout without the subtitle view fails here, before any field is set, with the id's
    // resource name in the message.
    if (rootView.findViewById(R.id.video_header_subtitle) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.video_header_subtitle));
    }
    return new VideoHeaderBinding((View) rootView);
  }
}
