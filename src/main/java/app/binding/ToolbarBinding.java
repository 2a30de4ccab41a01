/*
 * Binds a Toolbar found under an existing view group and throws a NullPointerException with its
 * resource name when it is absent; a View overload casts and delegates, and getBaseToolbar returns
 * the same toolbar as the public field.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull ViewGroup rootView) {
        // rootView itself is stored as the binding's root, whatever its concrete type.
        int id = 2131361909;
        Toolbar rv = ViewBindings.findChildViewById(rootView, id);
        if (rv == null) {
            throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(id));
        }
        return new ToolbarBinding(rootView, rv);
    }

    /** The same binding for a root given as a View (a binding's getRoot); it must be a ViewGroup. */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // A root that is not a ViewGroup fails this cast with ClassCastException before any lookup
        // runs.
        return bind((ViewGroup) rootView);
    }

    /**
     * The screen's base toolbar (toolbar).
     */
    @NonNull
    public Toolbar getBaseToolbar() {
        return toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
