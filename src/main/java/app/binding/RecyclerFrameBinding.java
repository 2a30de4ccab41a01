/*
 * Pairs a FrameLayout root with one RecyclerView, both fixed at construction; getRoot returns the
 * frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final RecyclerView listView;

    public RecyclerFrameBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listView) {
        this.rootFrame = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
