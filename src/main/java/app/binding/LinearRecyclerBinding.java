/*
 * Pairs a LinearLayout root with one RecyclerView. Its members match LinearListBinding's exactly,
 * but the two are separate types, so one cannot be passed where the other is expected.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout rootView;

    public LinearRecyclerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
