/*
 * Builds a one-label row in code rather than from a layout resource, so neither view has an ID and
 * both are reached only through the fields.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView label;

    public LabelBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    /**
     * Builds the row in code, in the parent's context: a full-width linear root holding the label.
     * attachToParent adds the row to parent.
     */
    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Both views use parent's context, so parent must be non-null even when the row is not
        // attached.
        TextView label = new TextView(parent.getContext());
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(label);
        // With false the caller adds getRoot to a parent itself; the row already carries
        // MATCH_PARENT width and WRAP_CONTENT height params for that.
        if (attachToParent) {
            parent.addView(row);
        }
        return new LabelBinding(row, label);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
