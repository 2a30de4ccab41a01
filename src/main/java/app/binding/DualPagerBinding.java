/*
 * Wraps a ViewPager root and a second ViewPager, both set once in the constructor; getRoot returns
 * the root pager.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

public final class DualPagerBinding implements ViewBinding {
    @NonNull
    public final ViewPager rootView;

    @NonNull
    public final ViewPager leftPager;

    public DualPagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager leftPager) {
        this.rootView = rootView;
        this.leftPager = leftPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
