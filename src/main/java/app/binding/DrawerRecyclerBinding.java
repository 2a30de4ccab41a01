/*
 * Binds the search screen's views under a DrawerLayout root. bind looks up the options frame,
 * result list, reveal root and toolbar in turn. It builds the binding only when all four are found
 * and otherwise throws naming the first one missing. The getters return three of the fields under
 * the names of their layout ids.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zumba.com.syncplay.R;

public final class DrawerRecyclerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RelativeLayout mainLayout;

    /**
     * When built by bind this is the same instance as rootView, so anything done through either
     * field acts on one view.
     */
    @NonNull
    public final DrawerLayout rightDrawer;

    @NonNull
    public final Toolbar toolbar;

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

    /** The result list under its layout id's name (search_recycler_view). */
    @NonNull
    public RecyclerView getSearchRecyclerView() {
        return listView;
    }

    /** The toolbar under its layout id's name (search_toolbar). */
    @NonNull
    public Toolbar getSearchToolbar() {
        return toolbar;
    }

    /** The reveal root under its layout id's name (search_reveal_root_layout). */
    @NonNull
    public RelativeLayout getSearchRevealRootLayout() {
        return mainLayout;
    }

    /**
     * Binds layout/fragment_search (zumba.com.syncplay.databinding.FragmentSearchBinding): the
     * drawer root (also its end drawer), the display options frame, the result list, the reveal
     * root and the toolbar. Throws naming the first missing view.
     */
    @NonNull
    public static DrawerRecyclerBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a lookup returns null, id already names that view and
        // control falls straight to the throw. For example, with the list missing, id is
        // search_recycler_view when control reaches the message.
        int id = R.id.displayOptionsFragment;
        FrameLayout displayOptions = ViewBindings.findChildViewById(rootView, id);
        if (displayOptions != null) {
            id = R.id.search_recycler_view;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.search_reveal_root_layout;
                RelativeLayout revealRoot = ViewBindings.findChildViewById(rootView, id);
                if (revealRoot != null) {
                    id = R.id.search_toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The root itself must be a DrawerLayout; another root type throws
                        // ClassCastException before the binding is built.
                        DrawerLayout drawer = (DrawerLayout) rootView;
                        return new DrawerRecyclerBinding(drawer, drawer, displayOptions, list, revealRoot, toolbar);
                    }
                }
            }
        }
        // getResourceName turns id into its full resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
