/*
 * Binds seven statistics TextViews found under an existing CoordinatorLayout, checking them one at
 * a time and stopping at the first that is absent. The root is stored as a plain View, so getRoot
 * returns it without any cast.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsBinding implements ViewBinding {
    /**
     * Declared as View although bind always passes a CoordinatorLayout; the public constructor
     * accepts any View.
     */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final TextView statTitle;
    @NonNull
    public final TextView statValue;
    @NonNull
    public final TextView statCount;
    @NonNull
    public final TextView statAverage;
    @NonNull
    public final TextView statMin;
    @NonNull
    public final TextView statMax;
    @NonNull
    public final TextView statTotal;

    /**
     * Argument order matches field order: root, then title, value, count, average, min, max and
     * total.
     */
    public StatsBinding(@NonNull View rootLayout, @NonNull TextView statTitle, @NonNull TextView statValue, @NonNull TextView statCount, @NonNull TextView statAverage, @NonNull TextView statMin, @NonNull TextView statMax, @NonNull TextView statTotal) {
        this.rootLayout = rootLayout;
        this.statTitle = statTitle;
        this.statValue = statValue;
        this.statCount = statCount;
        this.statAverage = statAverage;
        this.statMin = statMin;
        this.statMax = statMax;
        this.statTotal = statTotal;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static StatsBinding bind(@NonNull CoordinatorLayout rootView) {
        // Lookups run in ascending ID order from 2131362798 to 2131362804; each else branch runs
        // only when every earlier view was found, so a failure always names the first missing one.
        TextView statTitle = ViewBindings.findChildViewById(rootView, 2131362798);
        if (statTitle == null) {
            // The message is the fixed prefix joined by concat to the ID's full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(2131362798)
            ));
        } else {
            // Reached only once statTitle exists; the same pattern repeats for each later view.
            TextView statValue = ViewBindings.findChildViewById(rootView, 2131362799);
            if (statValue == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(2131362799)
                ));
            } else {
                TextView statCount = ViewBindings.findChildViewById(rootView, 2131362800);
                if (statCount == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(2131362800)
                    ));
                } else {
                    TextView statAverage = ViewBindings.findChildViewById(rootView, 2131362801);
                    if (statAverage == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(
                                rootView.getResources().getResourceName(2131362801)
                        ));
                    } else {
                        TextView statMin = ViewBindings.findChildViewById(rootView, 2131362802);
                        if (statMin == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(
                                     rootView.getResources().getResourceName(2131362802)
                            ));
                        } else {
                            TextView statMax = ViewBindings.findChildViewById(rootView, 2131362803);
                            if (statMax == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(
                                         rootView.getResources().getResourceName(2131362803)
                                ));
                            } else {
                                // The last lookup; when it succeeds all seven views are non-null,
                                // matching the constructor's @NonNull parameters.
                                TextView statTotal = ViewBindings.findChildViewById(rootView, 2131362804);
                                if (statTotal == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(
                                             rootView.getResources().getResourceName(2131362804)
                                    ));
                                } else {
                                    // rootView is stored as the root, so getRoot returns the same
                                    // CoordinatorLayout that was passed to bind.
                                    return new StatsBinding(rootView, statTitle, statValue, statCount, statAverage, statMin, statMax, statTotal);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
