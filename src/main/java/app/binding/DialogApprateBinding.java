/*
 * Wraps the app-rate dialog's root view and its three text views. Only the static bind can build
 * one, because the constructor is private. bind looks up each text view under the root by id and
 * hands the results to that constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.R;

/**
 * Binding of dialog_apprate: the title opens the store, feedback opens the feedback form, the subtitle closes the
 * dialog.
 */
public final class DialogApprateBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView feedback;

    private DialogApprateBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView subtitle,
                                 @NonNull TextView feedback) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.feedback = feedback;
    }

    /**
     * Each findViewById call searches the root and the views below it, so the view passed in has
     * to be the inflated dialog_apprate layout or a parent of it.
     */
    @NonNull
    public static DialogApprateBinding bind(@NonNull View rootView) {
        return new DialogApprateBinding(rootView,
                rootView.findViewById(R.id.apprate_title),
                rootView.findViewById(R.id.apprate_subtitle),
                rootView.findViewById(R.id.apprate_feedback));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
