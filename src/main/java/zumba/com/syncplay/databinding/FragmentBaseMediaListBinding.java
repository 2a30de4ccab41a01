/*
 * Maps the media list layout, whose root is a drawer, to typed fields: a recycler, an empty
 * placeholder text and a nested toolbar binding. inflate builds the tree and passes its root to
 * bind. bind checks for the recycler, casts the root to DrawerLayout and runs the private
 * constructor. The constructor fills the fields by id lookups and hands the app bar subtree to
 * BaseToolbarBinding.bind.
 */
package zumba.com.syncplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_base_media_list, written as the build's view binding would generate it.
 */
public final class FragmentBaseMediaListBinding implements ViewBinding {
  /**
   * Kept as DrawerLayout so getRoot can return the drawer type without a cast at the call site.
   */
  @NonNull private final DrawerLayout rootView;
  @NonNull public final RecyclerView baseMediaListRecyclerView;
  @NonNull public final TextView baseMediaListEmptyPlaceholder;
  @NonNull public final BaseToolbarBinding appBar;

  private FragmentBaseMediaListBinding(@NonNull DrawerLayout rootView) {
    this.rootView = rootView;
    this.baseMediaListRecyclerView = rootView.findViewById(R.id.base_media_list_recycler_view);
    this.baseMediaListEmptyPlaceholder = rootView.findViewById(R.id.base_media_list_empty_placeholder);
    // The app_bar view is found first and then handed to BaseToolbarBinding.bind, so the nested
    // binding works only on that subtree.
    this.appBar = BaseToolbarBinding.bind(rootView.findViewById(R.id.app_bar));
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_base_media_list, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMediaListBinding bind(@NonNull View rootView) {
    if (rootView.findViewById(R.id.base_media_list_recycler_view) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.base_media_list_recycler_view));
    }
    // The cast throws ClassCastException if the root is not a DrawerLayout, for example when bind
    // is given a view from another layout.
    return new FragmentBaseMediaListBinding((DrawerLayout) rootView);
  }
}
