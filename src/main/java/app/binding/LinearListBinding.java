/*
 * Holds a LinearLayout root and one RecyclerView, both fixed by the constructor. Nothing here sets
 * an adapter or layout manager on the list; that happens through the list field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinearListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout rootView;

    public LinearListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
