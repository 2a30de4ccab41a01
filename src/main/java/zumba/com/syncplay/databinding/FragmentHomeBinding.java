/*
 * Maps the home layout to its settings top bar, settings button and recycler. bind checks that
 * each of the three ids is present under the root. Only then does the private constructor look
 * each one up again to fill the fields.
 */
package zumba.com.syncplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_home (app.home.HomeFragment), written as the build's view
 * binding would generate it.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull private final View rootView;
  /**
   * Typed as plain View, so callers get only the base View API for the top bar and button.
   */
  @NonNull public final View homeSettingsTopBar;
  @NonNull public final View homeSettingsBtn;
  @NonNull public final RecyclerView homeRecyclerView;

  private FragmentHomeBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.homeSettingsTopBar = rootView.findViewById(R.id.home_settings_top_bar);
    this.homeSettingsBtn = rootView.findViewById(R.id.home_settings_btn);
    this.homeRecyclerView = rootView.findViewById(R.id.home_recycler_view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // All three ids the constructor needs are checked first, so a missing view fails before any
    // field is set.
    int[] ids = {R.id.home_settings_top_bar, R.id.home_settings_btn, R.id.home_recycler_view};
    // Checks go in array order, so the first missing id in this list is the one named in the
    // exception.
    for (int id : ids) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(id));
      }
    }
    // Each view is found a second time inside the constructor; the lookups in the loop are not
    // passed on.
    return new FragmentHomeBinding(rootView);
  }
}
