/*
 * Bundles a DrawerLayout screen's title text, RecyclerView and a nested FramePairBinding held as
 * appBar, with each reference fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DrawerBinding implements ViewBinding {
    @NonNull
    public final FramePairBinding appBar;

    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DrawerLayout rootView;

    /**
     * rootView and drawer are both DrawerLayout parameters. The constructor does not check that
     * they differ, so whatever instances the caller passes are stored unchanged.
     */
    public DrawerBinding(@NonNull DrawerLayout rootView, @NonNull TextView titleText,
            @NonNull RecyclerView list, @NonNull DrawerLayout drawer,
            @NonNull FramePairBinding appBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.list = list;
        this.drawer = drawer;
        this.appBar = appBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
