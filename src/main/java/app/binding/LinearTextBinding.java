/*
 * Holds an outer LinearLayout, an inner LinearLayout container and one TextView;
 * KeyboardFormBinding embeds it as header. getRoot returns the outer layout, so the inner
 * container is reached only through its field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView text;

    @NonNull
    public final LinearLayout rootView;

    public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
