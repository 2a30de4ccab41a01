/*
 * Plain holder for a FrameLayout row with a label and a SwitchCompat toggle, with one accessor
 * that gives the toggle under a playlist-details name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SettingsSwitchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final TextView label;

    /**
     * Label comes before toggle here, the reverse of the field order, so positional callers must
     * follow this list.
     */
    public SettingsSwitchBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView label,
            @NonNull SwitchCompat toggle) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.toggle = toggle;
    }

    /** The offline switch of a playlist details header (the toggle). */
    @NonNull
    public SwitchCompat getPlaylistDetailsOfflineSwitch() {
        return toggle;
    }
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
