/*
 * Inflates one layout and wraps its root view with no child references. The root is checked for
 * null before the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class PlainViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public PlainViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlainViewBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the inflated root is returned and viewGroup only supplies
        // layout parameters.
        View root = layoutInflater.inflate(2131558532, viewGroup, false);
        // A null root throws here with message "rootView", so the constructor never receives null.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new PlainViewBinding(root);
    }
}
