/*
 * Pairs a RecyclerView used as the root with a second RecyclerView held in secondList. getRoot
 * returns the first, so the two lists are reached through different members even though they share
 * a type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView rootView;

    public DualRecyclerBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView secondList) {
        this.rootView = rootView;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
