package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * rootView and rightDrawer are both DrawerLayout and are stored separately. getRoot returns the
 * outer one, so drawer calls must use the intended instance.
 */
public final class DrawerRecyclerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final DrawerLayout rightDrawer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The first two parameters share a type. Passing them reversed would make getRoot return the
     * inner drawer.
     */
    public DrawerRecyclerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout rightDrawer,
            @NonNull FrameLayout contentFrame, @NonNull RecyclerView listView,
            @NonNull RelativeLayout mainLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.rightDrawer = rightDrawer;
        this.contentFrame = contentFrame;
        this.listView = listView;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
