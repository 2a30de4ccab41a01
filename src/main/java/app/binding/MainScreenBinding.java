/*
 * Binds the main screen shell from an already inflated root by looking up each view through R.id
 * constants, and nests a FrameImageBinding for the toolbar frame found inside it. The four
 * accessors return the bottom navigation, the two container frames and the coordinator layout
 * under layout-style names, each the same object as a public field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import zumba.com.syncplay.R;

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
     * The parameter order differs from the field order; bind passes its arguments positionally, so
     * any change here must be mirrored there.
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

    /** The shell's bottom navigation (layout activity_main: wrapper_bottom_navigation). */
    @NonNull
    public BottomNavigationView getWrapperBottomNavigation() {
        return bottomNavigation;
    }

    /** The frame the mini player fragment is put in (wrapper_miniplayer_container). */
    @NonNull
    public FrameLayout getWrapperMiniplayerContainer() {
        return secondaryFrame;
    }

    /** The frame the screens' fragments are put in (fragmentContainer). */
    @NonNull
    public FrameLayout getContainer() {
        return fragmentContainer;
    }

    /** The coordinator layout that holds the snackbars (wrapper_snackbar_container). */
    @NonNull
    public CoordinatorLayout getWrapperSnackbarContainer() {
        return coordinatorLayout;
    }

    /** Binds the views of layout activity_main, whose root frame is [rootView]. */
    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // The toolbar's two inner views are searched from the toolbar rather than from the root,
        // so they must be its descendants; if wrapper_toolbar is absent, toolbar is null and the
        // next calls throw NullPointerException.
        FrameLayout toolbar = rootView.findViewById(R.id.wrapper_toolbar);
        FrameImageBinding toolbarBinding = new FrameImageBinding(toolbar,
                toolbar.findViewById(R.id.wrapper_toolbar_frame),
                toolbar.findViewById(R.id.wrapper_toolbar_image));
        // The root must be a FrameLayout or this cast throws ClassCastException; each later
        // argument fills the constructor slot in the same position.
        return new MainScreenBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.wrapper_miniplayer_container),
                rootView.findViewById(R.id.wrapper_bottom_navigation),
                rootView.findViewById(R.id.wrapper_info_layout),
                rootView.findViewById(R.id.container),
                rootView.findViewById(R.id.wrapper_title),
                toolbarBinding,
                rootView.findViewById(R.id.wrapper_snackbar_container));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
