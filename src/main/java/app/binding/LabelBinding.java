package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A single label inside a linear root. Both fields are final and are set once.
 */
public final class LabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView label;

    public LabelBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
