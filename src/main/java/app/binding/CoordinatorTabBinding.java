/*
 * Carries final references to a tabbed coordinator screen: an AppBarLayout with a Toolbar and a
 * TabLayout, a ViewPager, a LinearLayout container with title and subtitle texts, and a nested
 * FramePairBinding. The constructor only assigns its nine arguments, and getRoot exposes the
 * CoordinatorLayout as the screen's root view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CoordinatorTabBinding implements ViewBinding {
    @NonNull
    public final FramePairBinding appBarInclude;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments run root, container, title, subtitle, toolbar, pager, appBar, tabLayout, then the
     * nested binding. Title and subtitle are both TextViews, so swapping them would still compile
     * and mislabel the views.
     */
    public CoordinatorTabBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull Toolbar toolbar, @NonNull ViewPager pager, @NonNull AppBarLayout appBar,
            @NonNull TabLayout tabLayout, @NonNull FramePairBinding appBarInclude) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.pager = pager;
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.appBarInclude = appBarInclude;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
