/*
 * Gathers the views of a form whose root is a KeyboardAwareFrameLayout. These are email and
 * password TextInputEditText fields with matching TextInputLayout and icon views, a password
 * container, a MaterialButton submit, title, subtitle and error texts, body and footer containers,
 * and two nested bindings: toolbar (FramePairBinding) and header (LinearTextBinding). The
 * constructor assigns all sixteen arguments and does nothing else, so the binding holds no form
 * state. Typed text or error visibility live in the views themselves, and getRoot returns the
 * KeyboardAwareFrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zumba.com.syncplay.widget.KeyboardAwareFrameLayout;

public final class KeyboardFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bodyContainer;

    @NonNull
    public final TextInputEditText emailEdit;

    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final LinearTextBinding header;

    @NonNull
    public final TextInputEditText passwordEdit;

    @NonNull
    public final ImageView passwordIcon;

    @NonNull
    public final LinearLayout passwordContainer;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FramePairBinding toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final KeyboardAwareFrameLayout rootView;

    /**
     * Parameters follow neither field order nor alphabetical order, and many share a type: three
     * LinearLayouts, three TextViews, two ImageViews, two TextInputEditTexts and two
     * TextInputLayouts. A positional mistake therefore compiles, so match each argument to its
     * name in this signature.
     */
    public KeyboardFormBinding(@NonNull KeyboardAwareFrameLayout rootView,
            @NonNull FramePairBinding toolbar, @NonNull LinearTextBinding header,
            @NonNull MaterialButton submitButton, @NonNull TextInputEditText emailEdit,
            @NonNull TextInputLayout emailLayout, @NonNull ImageView emailIcon,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageView passwordIcon, @NonNull LinearLayout passwordContainer,
            @NonNull TextInputEditText passwordEdit, @NonNull TextInputLayout passwordLayout,
            @NonNull TextView errorText, @NonNull LinearLayout footerContainer,
            @NonNull LinearLayout bodyContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.header = header;
        this.submitButton = submitButton;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.emailIcon = emailIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.passwordIcon = passwordIcon;
        this.passwordContainer = passwordContainer;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
        this.footerContainer = footerContainer;
        this.bodyContainer = bodyContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
