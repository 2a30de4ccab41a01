package zumba.com.syncplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import zumba.com.syncplay.R;

/**
 * View binding of layout/item_carousel (the featured pager row, carousel.CarouselHolder), written
 * as the build's view binding would generate it.
 */
public final class ItemCarouselBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final View rightLayout;
  @NonNull public final ViewPager rightPager;

  private ItemCarouselBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.rightLayout = rootView.findViewById(R.id.right_layout);
    this.rightPager = rootView.findViewById(R.id.right_pager);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item_carousel, parent, false));
  }

  /** Inflates item_carousel, attached to parent when attachToParent is true. */
  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.right_layout, R.id.right_pager};
    for (int id : ids) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(id));
      }
    }
    return new ItemCarouselBinding(rootView);
  }
}
