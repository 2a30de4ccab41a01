package zumba.com.syncplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import zumba.com.syncplay.R;

/**
 * View binding of layout/landing_header, written as the build's view binding would generate it.
 */
public final class LandingHeaderBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ImageView landingHeaderImage;
  @NonNull public final TextView landingHeaderTitle;
  @NonNull public final TextView landingHeaderBrowseAllTv;
  @NonNull public final TextView landingHeaderFavouriteTv;

  private LandingHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.landingHeaderImage = rootView.findViewById(R.id.landing_header_image);
    this.landingHeaderTitle = rootView.findViewById(R.id.landing_header_title);
    this.landingHeaderBrowseAllTv = rootView.findViewById(R.id.landing_header_browse_all_tv);
    this.landingHeaderFavouriteTv = rootView.findViewById(R.id.landing_header_favourite_tv);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingHeaderBinding bind(@NonNull View rootView) {
    if (rootView.findViewById(R.id.landing_header_image) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.landing_header_image));
    }
    return new LandingHeaderBinding((View) rootView);
  }
}
