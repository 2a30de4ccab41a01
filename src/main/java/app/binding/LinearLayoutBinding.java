/*
 * Wraps a LinearLayout that holds two text views. bind() finds both children by id and builds the
 * binding, throwing with the missing view's resource name if either is absent; the two getters
 * return the same views under second names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zumba.com.syncplay.R;

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;

    public LinearLayoutBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView text,
                               @NonNull TextView title) {
        this.rootView = rootView;
        this.text = text;
        this.title = title;
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view is not a LinearLayout, before any child
        // lookup runs.
        LinearLayout layout = (LinearLayout) view;
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(view, id);
        if (text != null) {
            // id is reassigned before each lookup, so on failure it still names the view that was
            // not found.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new LinearLayoutBinding(layout, text, title);
            }
        }

        // Reached only when a lookup returned null. Example: a missing title makes the message end
        // with the title's resource name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The header's title view (the title field) under the name the exclusive header binder reads. */
    @NonNull
    public TextView getExclusiveHeaderTitle() {
        return title;
    }

    /** The header's special-notes view (the text field). */
    @NonNull
    public TextView getExclusiveHeaderSpecialNotes() {
        return text;
    }
}
