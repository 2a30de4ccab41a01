/*
 * Groups the views of a coordinator screen: an AppBarLayout, a Toolbar, a TabLayout, a ViewPager,
 * a text view, and a nested FramePairBinding held as appBarInclude. The constructor stores each
 * argument in its final field, and getRoot returns the CoordinatorLayout as the view to display.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CoordinatorPagerBinding implements ViewBinding {
    @NonNull
    public final FramePairBinding appBarInclude;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView text;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field declaration order, so positional callers must follow this
     * signature: root, toolbar, appBar, tabLayout, pager, text, then the nested binding.
     */
    public CoordinatorPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
            @NonNull AppBarLayout appBar, @NonNull TabLayout tabLayout, @NonNull ViewPager pager,
            @NonNull TextView text, @NonNull FramePairBinding appBarInclude) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.text = text;
        this.appBarInclude = appBarInclude;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
