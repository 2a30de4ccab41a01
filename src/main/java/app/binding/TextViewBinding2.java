/*
 * Inflates a layout whose root is a single TextView and wraps it. A null root throws before the
 * binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding2 implements ViewBinding {
    @NonNull
    public final TextView rootText;

    public TextViewBinding2(@NonNull TextView rootView) {
        this.rootText = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootText;
    }

    @NonNull
    public static TextViewBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the TextView itself is returned and must be cast from the
        // inflated root.
        View root = layoutInflater.inflate(2131558525, viewGroup, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new TextViewBinding2((TextView) root);
    }
}
