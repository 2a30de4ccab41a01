/*
 * Maps the category details layout to typed fields: the recycler, the header image, the tag and
 * subtitle texts, and a nested three-image controls binding. bind first checks that every one of
 * the five ids exists under the root. Only after that does the private constructor look each one
 * up again and build the nested binding from the controls view. getCategoryDetailsTitle gives
 * callers the subtitle view under a title name.
 */
package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.LinearThreeImagesBinding;
import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_category_details (app.categorydetails.CategoryDetailsFragment and
 * its music / video subclasses), written as the build's view binding would generate it.
 * [content] is the play-controls bar: imageOne = previous, imageTwo = play/pause, imageThree = next.
 */
public final class FragmentCategoryDetailsBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final RecyclerView categoryDetailsRecycler;
  @NonNull public final ImageView categoryHeaderBackground;
  @NonNull public final TextView categoryDetailsTag;
  /**
   * Bound from category_details_subtitle; getCategoryDetailsTitle returns this same view.
   */
  @NonNull public final TextView subtitleText;
  @NonNull public final LinearThreeImagesBinding content;

  private FragmentCategoryDetailsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.categoryDetailsRecycler = rootView.findViewById(R.id.category_details_recycler);
    this.categoryHeaderBackground = rootView.findViewById(R.id.category_header_background);
    this.categoryDetailsTag = rootView.findViewById(R.id.category_details_tag);
    this.subtitleText = rootView.findViewById(R.id.category_details_subtitle);
    // The controls view is found first and then passed to LinearThreeImagesBinding.bind, so the
    // nested binding sees only that subtree.
    this.content = LinearThreeImagesBinding.bind(rootView.findViewById(R.id.category_details_controls));
  }

  /** The category title (the subtitleText view). */
  @NonNull
  public TextView getCategoryDetailsTitle() {
    // Returns the subtitle view, so setting the "title" through this getter changes the text in
    // category_details_subtitle.
    return subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryDetailsBinding bind(@NonNull View rootView) {
    // Lists all five ids the constructor needs, so a missing view fails here with its resource
    // name before any field is set.
    int[] ids = {R.id.category_details_recycler, R.id.category_header_background, R.id.category_details_tag,
        R.id.category_details_subtitle, R.id.category_details_controls};
    // Checks run in array order, so if several views are missing, the first missing one in this
    // list is the one named.
    for (int id : ids) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(id));
      }
    }
    return new FragmentCategoryDetailsBinding(rootView);
  }
}
