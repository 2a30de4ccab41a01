/*
 * Holds the login form's views under a KeyboardAwareFrameLayout root: input field and its layout,
 * message, submit button, scroll view, toolbar, and two nested bindings. All ten references are
 * set once in the constructor, and getRoot returns the outer frame.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import zumba.com.syncplay.widget.KeyboardAwareFrameLayout;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final KeyboardAwareFrameLayout rootFrame;

    /**
     * A second KeyboardAwareFrameLayout, distinct from rootFrame as a constructor parameter; both
     * share one type, so their positions in the call must not be swapped.
     */
    @NonNull
    public final KeyboardAwareFrameLayout contentFrame;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Nested binding passed in whole, so its views are reached through it rather than through
     * fields here.
     */
    @NonNull
    public final FramePairBinding toolbarBinding;

    /**
     * Nested binding for a frame with a button, supplied ready-made by the caller like
     * toolbarBinding.
     */
    @NonNull
    public final FrameWithButtonBinding footerBinding;

    /**
     * Parameter order differs from field order: the toolbar binding comes second and the Toolbar
     * itself last. The content frame sits seventh, after the submit button.
     */
    public LoginFormBinding(@NonNull KeyboardAwareFrameLayout rootView,
            @NonNull FramePairBinding toolbarBinding, @NonNull TextInputEditText inputEdit,
            @NonNull TextInputLayout inputLayout, @NonNull TextView messageText,
            @NonNull Button submitButton, @NonNull KeyboardAwareFrameLayout contentFrame,
            @NonNull ScrollView scrollView, @NonNull FrameWithButtonBinding footerBinding,
            @NonNull Toolbar toolbar) {
        this.rootFrame = rootView;
        this.toolbarBinding = toolbarBinding;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.submitButton = submitButton;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.footerBinding = footerBinding;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
