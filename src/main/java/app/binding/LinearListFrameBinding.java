/*
 * Keeps a LinearLayout root with a RecyclerView, an ImageView and a FrameLayout, all assigned once
 * by the constructor. The constructor order is list, icon, frame, unlike the alphabetical field
 * order, and getRoot returns the LinearLayout, not the inner frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinearListFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout rootView;

    public LinearListFrameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
            @NonNull ImageView icon, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.list = list;
        this.icon = icon;
        this.frame = frame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
