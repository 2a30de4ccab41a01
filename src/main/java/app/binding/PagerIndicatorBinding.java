/*
 * Inflates the quick tips screen and binds its pager, page indicator and two text controls under a
 * LinearLayout root. inflate optionally adds the root to a parent, then looks up the children. The
 * four getters return the stored fields under the screen's id names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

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
     * Parameters run pager, title, indicator, footer, and inflate passes the skip view as
     * titleText and the next view as footerText.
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

    /** The quick tips screen's pager ([viewPager]). */
    @NonNull
    public ViewPager getQuickTipsPager() {
        return viewPager;
    }

    /** The quick tips screen's Skip button ([titleText]). */
    @NonNull
    public TextView getTipsSkip() {
        return titleText;
    }

    /** The quick tips screen's Next button ([footerText]). */
    @NonNull
    public TextView getTipsNext() {
        return footerText;
    }

    /** The quick tips screen's page indicator ([pageIndicator]). */
    @NonNull
    public CircleIndicator getTipsPageIndicator() {
        return pageIndicator;
    }

    /** Inflates the quick tips screen (activity_quick_tips) and binds its views. */
    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; attaching is done below with addView, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_quick_tips, parent, false);
        if (attachToParent) {
            // Adding before the lookups does not change them, since every lookup searches from
            // root, not from parent.
            parent.addView(root);
        }
        // Plain findViewById is used, so no exception names a missing child here.
        return new PagerIndicatorBinding((LinearLayout) root, root.findViewById(R.id.quick_tips_pager),
                root.findViewById(R.id.quick_tips_skip), root.findViewById(R.id.quick_tips_indicator),
                root.findViewById(R.id.quick_tips_next));
    }
}
