/*
 * Inflates a layout whose root is a TextView and wraps it as a binding with two fields. inflate
 * checks the root for null before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView rootText;

    @NonNull
    public final TextView secondText;

    public TextPairBinding(@NonNull TextView rootView, @NonNull TextView secondView) {
        this.rootText = rootView;
        this.secondText = secondView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootText;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated unattached; viewGroup only supplies layout parameters.
        View root = layoutInflater.inflate(2131558531, viewGroup, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The same inflated view fills both parameters, so rootText and secondText refer to one
        // object. The root must be a TextView or the cast throws.
        return new TextPairBinding((TextView) root, (TextView) root);
    }
}
