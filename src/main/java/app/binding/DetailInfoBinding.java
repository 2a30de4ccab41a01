/*
 * Builds a title and a subtitle in code instead of from a layout resource, so the views have no
 * IDs and are reachable only through this binding's fields.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DetailInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public DetailInfoBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Builds the views in code, in the parent's context: a full-width frame root holding title and
     * subtitle in a linear layout. attachToParent adds the root to parent.
     */
    @NonNull
    public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // All four views are created in parent's context, so parent must be non-null even when
        // attachToParent is false.
        TextView title = new TextView(parent.getContext());
        TextView subtitle = new TextView(parent.getContext());
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The inner LinearLayout keeps its default horizontal orientation, so title and subtitle
        // sit side by side in the order they are added.
        LinearLayout texts = new LinearLayout(parent.getContext());
        texts.addView(title);
        texts.addView(subtitle);
        root.addView(texts);
        // When this is false the caller must add getRoot to a parent itself; a view can have only
        // one parent, so adding it to a second view group throws IllegalStateException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DetailInfoBinding(root, title, subtitle);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
