/*
 * Maps the landing layout to typed fields for its recycler and toolbar. inflate builds the view
 * tree and hands its root to bind. bind checks the root and calls the private constructor, which
 * fills each field by an id lookup on that root. Code that already holds the inflated root can
 * call bind directly and skip inflate.
 */
package zumba.com.syncplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_base_landing, written as the build's view binding would generate it.
 */
public final class FragmentBaseLandingBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final RecyclerView baseLandingRecycler;
  @NonNull public final Toolbar toolbarLanding;

  private FragmentBaseLandingBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.baseLandingRecycler = rootView.findViewById(R.id.base_landing_recycler);
    this.toolbarLanding = rootView.findViewById(R.id.toolbar_landing);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root rather than the
    // parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_base_landing, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLandingBinding bind(@NonNull View rootView) {
    // bind checks only that the recycler is present; the toolbar is looked up in the constructor
    // without a check.
    if (rootView.findViewById(R.id.base_landing_recycler) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.base_landing_recycler));
    }
    return new FragmentBaseLandingBinding((View) rootView);
  }
}
