/*
 * Inflates a row whose LinearLayout root holds a separator view and a label, checking each child
 * in turn and throwing a NullPointerException that names the first one missing. A second overload
 * reuses that path and then attaches the row to parent on request.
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

public final class SeparatorLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView label;

    public SeparatorLabelBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull View separator,
            @NonNull TextView label) {
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SeparatorLabelBinding inflate( @NonNull LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(2131558549, parent, false);
        // vid holds the ID last tried: if the separator is found but the label is not, it equals
        // 2131362238 when the throw is reached.
        int vid = 2131362237;
        View separator = ViewBindings.findChildViewById(rootView, vid);
        if (separator != null){
            vid = 2131362238;
            TextView label = ViewBindings.findChildViewById(rootView, vid);
            if (label != null) {
                return new SeparatorLabelBinding((LinearLayout) rootView, separator, label);
            }
        }
        String rName = rootView.getResources().getResourceName(vid);
        throw new NullPointerException("Missing required view with ID: " + rName);

    }

    /** The same row, added to parent when attachToParent is true. */
    @NonNull
    public static SeparatorLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inner call always inflates unattached, so adding the root here attaches it exactly
        // once; with attachToParent true, parent must be non-null.
        SeparatorLabelBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
