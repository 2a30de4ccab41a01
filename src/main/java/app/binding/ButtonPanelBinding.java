/*
 * Holds the views of an inflated panel whose LinearLayout root contains a label, a divider and a
 * button, and builds it through inflate, which looks each child up by resource ID and stops at the
 * first one that is absent. The two playlist-header accessors return the same divider and button
 * objects as the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;
    @NonNull
    public final Button button;

    public ButtonPanelBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView label,
            @NonNull View divider,
            @NonNull Button button) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.divider = divider;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** The playlists header's count divider ([divider]). */
    @NonNull
    public View getPlaylistsCountDivider() {
        return divider;
    }

    /** The playlists header's new playlist button ([button]). */
    @NonNull
    public Button getPlaylistsNewPlaylist() {
        return button;
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves the new view unattached; parent, when given, only supplies layout
        // parameters.
        View view = inflater.inflate(2131558545, parent, false);
        // id always holds the ID of the lookup last tried, so if the label and divider are found
        // but the button is not, control falls to the throw with id equal to 2131362539 and that
        // resource's name is reported.
        int id = 2131362536;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = 2131362537;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = 2131362539;
                Button button = ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    return new ButtonPanelBinding((LinearLayout) view, label, divider, button);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
