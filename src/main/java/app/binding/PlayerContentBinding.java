/*
 * Holds only the root view of the player's content area. bind wraps whatever view it is given
 * without looking anything up, so it does not throw.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the player screen's content area, nested in {@link PlayerScreenBinding}.
 */
public final class PlayerContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public PlayerContentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PlayerContentBinding bind(@NonNull View view) {
        return new PlayerContentBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
