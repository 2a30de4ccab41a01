/*
 * Pairs a ViewPager with a CircleIndicator from the relex circleindicator library inside a
 * FrameLayout root. The binding only stores both references; nothing here connects the indicator
 * to the pager.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class FramePagerIndicatorBinding implements ViewBinding {
    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final FrameLayout rootView;

    public FramePagerIndicatorBinding(@NonNull FrameLayout rootView,
            @NonNull CircleIndicator indicator, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
