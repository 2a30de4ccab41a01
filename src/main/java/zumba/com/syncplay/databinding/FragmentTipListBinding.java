package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_tip_list (app.view.callbacks.TipListFragment), written as the
 * build's view binding would generate it.
 */
public final class FragmentTipListBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tipListCreatePlaylist;
  @NonNull public final TextView tipListOffline;
  @NonNull public final TextView tipListTrim;

  private FragmentTipListBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tipListCreatePlaylist = rootView.findViewById(R.id.tip_list_create_playlist);
    this.tipListOffline = rootView.findViewById(R.id.tip_list_offline);
    this.tipListTrim = rootView.findViewById(R.id.tip_list_trim);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipListBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.tip_list_create_playlist, R.id.tip_list_offline, R.id.tip_list_trim};
    for (int id : ids) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(id));
      }
    }
    return new FragmentTipListBinding(rootView);
  }
}
