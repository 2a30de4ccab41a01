/*
 * Binds the toolbar layout. inflate creates it and, if asked, adds it to a parent; bind then
 * checks that the toolbar is present before the constructor looks up the toolbar and the progress
 * bar. The one-argument inflate is the detached case with no parent.
 */
package zumba.com.syncplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import zumba.com.syncplay.R;

/**
 * View binding of layout/base_toolbar, written as the build's view binding would generate it.
 */
public final class BaseToolbarBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final Toolbar baseToolbar;
  @NonNull public final ProgressBar baseProgress;

  private BaseToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.baseToolbar = rootView.findViewById(R.id.toolbar);
    this.baseProgress = rootView.findViewById(R.id.base_progress);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so the parent still supplies
    // layout params while the add happens separately below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // Only the toolbar is required here. When it is missing, the exception message carries its
    // full resource name from getResourceName.
    if (rootView.findViewById(R.id.toolbar) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.toolbar));
    }
    return new BaseToolbarBinding((View) rootView);
  }
}
