/*
 * Inflates a row whose root is a LinearLayout holding one TextView, and binds both. It throws
 * NullPointerException naming the child when that child cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public LinearTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LinearTextBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the caller adds
        // the row itself.
        View rootView = layoutInflater.inflate(2131558528, viewGroup, false);
        int id;
        // A failed lookup records the child's id and breaks to the throw below, which names it via
        // getResourceName.
        missingId: {
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362223);
            if (textView == null) {
                id = 2131362223;
                break missingId;
            }

            // The root must be a LinearLayout; another type throws ClassCastException.
            return new LinearTextBinding2((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
