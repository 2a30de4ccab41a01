/*
 * Maps the feature list layout to a single recycler field. bind finds the recycler by
 * feature_list, checks it and passes it to the private constructor, which only stores the root and
 * the recycler.
 */
package zumba.com.syncplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_feature (app.pelvetor.DevDashboardFragment), written as the
 * build's view binding would generate it.
 */
public final class FragmentFeatureBinding implements ViewBinding {
  @NonNull private final View rootView;
  /**
   * Bound from the feature_list id; the field name differs from the id.
   */
  @NonNull public final RecyclerView list;

  private FragmentFeatureBinding(@NonNull View rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureBinding bind(@NonNull View rootView) {
    // This is the only lookup in the binding; the constructor stores its result without searching
    // again.
    RecyclerView list = rootView.findViewById(R.id.feature_list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.feature_list));
    }
    return new FragmentFeatureBinding(rootView, list);
  }
}
