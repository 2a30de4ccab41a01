package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen: a fragment container, bottom navigation and a nested toolbar binding
 * under a frame root.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameImageBinding toolbarBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout secondaryFrame;
    @NonNull
    public final LinearLayout infoLayout;

    /**
     * The parameter order does not match the field order. Arguments are matched to fields by name,
     * so callers must follow this signature exactly.
     */
    public MainScreenBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout secondaryFrame,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull LinearLayout infoLayout,
            @NonNull FrameLayout fragmentContainer,
            @NonNull TextView titleText,
            @NonNull FrameImageBinding toolbarBinding,
            @NonNull CoordinatorLayout coordinatorLayout) {
        this.rootLayout = rootLayout;
        this.secondaryFrame = secondaryFrame;
        this.bottomNavigation = bottomNavigation;
        this.infoLayout = infoLayout;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
        this.coordinatorLayout = coordinatorLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // rootLayout is the outer frame, not the coordinator layout inside it.
        return rootLayout;
    }
}
