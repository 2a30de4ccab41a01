/*
 * Holds a root view and five text rows so they can be reached as fields. The public constructor
 * stores the views exactly as passed, first to fifth. It does not find or check them itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Five text rows under a root view (ids empty_state_text_1 to 5, pinned 2131362529 to
 * 2131362533); app.ui.base.CallbackAction looks them up and builds this binding.
 */
public final class EmptyStateBinding implements ViewBinding {
    /**
     * Private, unlike the text rows, so the root can only be reached through getRoot.
     */
    @NonNull private final View rootView;
    @NonNull public final TextView text1;
    @NonNull public final TextView text2;
    @NonNull public final TextView text3;
    @NonNull public final TextView text4;
    @NonNull public final TextView text5;

    public EmptyStateBinding(@NonNull View rootView, @NonNull TextView text1, @NonNull TextView text2,
            @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
