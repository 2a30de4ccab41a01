/*
 * Wraps a single TextView as a binding whose root is that TextView; getRoot returns it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootText;

    // The second view is accepted but not kept.
    public SingleTextBinding(@NonNull TextView rootView, @NonNull TextView messageText) {
        this.rootText = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootText;
    }
}
