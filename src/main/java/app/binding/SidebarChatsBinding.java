/*
 * Holder with only a FrameLayout root, which getRoot returns; no child views are kept, so callers
 * find any children themselves.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SidebarChatsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public SidebarChatsBinding(
            @NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
