package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * A ViewPager with a CircleIndicator, title and footer text. Nothing here connects the indicator
 * to the pager.
 */
public final class PagerIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CircleIndicator pageIndicator;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * titleText comes before pageIndicator and footerText after it. Both text views share a type,
     * so position decides which is which.
     */
    public PagerIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager viewPager, @NonNull TextView titleText,
            @NonNull CircleIndicator pageIndicator, @NonNull TextView footerText) {
        this.rootLayout = rootView;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.pageIndicator = pageIndicator;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
