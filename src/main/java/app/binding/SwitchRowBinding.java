/*
 * Binds an item row: a LinearLayout root with a label, a SwitchCompat toggle and a status text.
 * bind looks up the three children once from the given root and stores them. getRoot returns the
 * row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final TextView statusText;

    /**
     * Label, toggle, status: the two TextView parameters sit on either side of the switch.
     */
    public SwitchRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
            @NonNull SwitchCompat toggleSwitch, @NonNull TextView statusText) {
        this.rootLayout = rootView;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
        this.statusText = statusText;
    }

    /** Binds an inflated item_switch row (its root is the LinearLayout). */
    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or this cast throws ClassCastException. Children come
        // from plain findViewById on that root.
        return new SwitchRowBinding((LinearLayout) rootView,
                rootView.findViewById(zumba.com.syncplay.R.id.switch_label),
                rootView.findViewById(zumba.com.syncplay.R.id.switch_toggle),
                rootView.findViewById(zumba.com.syncplay.R.id.switch_status));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
