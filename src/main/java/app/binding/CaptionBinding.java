/*
 * Inflates a caption row, a LinearLayout root with one TextView, and wraps both; a missing caption
 * child ends in a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView caption;

    public CaptionBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView caption) {
        this.rootLayout = rootLayout;
        this.caption = caption;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CaptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(2131558541, parent, false);
        int id = 2131362436;
        // The cast comes before the child lookup, so a root of another type fails with
        // ClassCastException before any missing-child check runs.
        LinearLayout rootLayout = (LinearLayout) rootView;
        TextView caption = ViewBindings.findChildViewById(rootView, id);
        if (caption == null) {
            // The message joins the fixed prefix with the resource's full name, as returned by
            // getResourceName.
            throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(id));
        }
        return new CaptionBinding(rootLayout, caption);
    }
}
