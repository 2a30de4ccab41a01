/*
 * Maps the category container layout to a frame for child content and a nested toolbar binding.
 * inflate builds the tree and passes its root to bind. bind checks that the frame is present
 * before the private constructor looks up both parts on the root.
 */
package zumba.com.syncplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_category_container, written as the build's view binding would generate it.
 */
public final class FragmentCategoryContainerBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final FrameLayout frameTop;
  /**
   * Despite its name, this field holds the toolbar binding built from the category_app_bar view.
   */
  @NonNull public final BaseToolbarBinding baseProgress;

  private FragmentCategoryContainerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.frameTop = rootView.findViewById(R.id.frame_top);
    // The category_app_bar subtree is passed to BaseToolbarBinding.bind, which binds only inside
    // that view.
    this.baseProgress = BaseToolbarBinding.bind(rootView.findViewById(R.id.category_app_bar));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout's own root is returned and attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_category_container, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryContainerBinding bind(@NonNull View rootView) {
    // Only frame_top is checked here; category_app_bar is looked up in the constructor.
    if (rootView.findViewById(R.id.frame_top) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.frame_top));
    }
    return new FragmentCategoryContainerBinding((View) rootView);
  }
}
