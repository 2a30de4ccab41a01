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
 * View binding of layout/item_featured (one page of app.home.FeaturedPagerAdapter), written as the
 * build's view binding would generate it.
 */
public final class ItemFeaturedBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ImageView carouselBackground;
  @NonNull public final TextView carouselGenre;
  @NonNull public final TextView carouselLabel;

  private ItemFeaturedBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.carouselBackground = rootView.findViewById(R.id.carousel_background);
    this.carouselGenre = rootView.findViewById(R.id.carousel_genre);
    this.carouselLabel = rootView.findViewById(R.id.carousel_label);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.carousel_background, R.id.carousel_genre, R.id.carousel_label};
    for (int id : ids) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(id));
      }
    }
    return new ItemFeaturedBinding(rootView);
  }
}
