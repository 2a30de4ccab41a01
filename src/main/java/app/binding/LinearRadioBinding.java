/*
 * Holds a LinearLayout row with an icon, a RadioGroup and two RadioButtons, each stored as given
 * by the constructor. The binding does not track which option is checked; that state lives in the
 * RadioGroup and its buttons, and getRoot returns the row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRadioBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final LinearLayout rootView;

    public LinearRadioBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOne,
            @NonNull RadioButton radioTwo) {
        this.rootView = rootView;
        this.icon = icon;
        this.radioGroup = radioGroup;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
