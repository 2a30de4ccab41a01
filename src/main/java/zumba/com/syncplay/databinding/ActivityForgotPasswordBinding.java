/*
 * Holds the forgot-password screen's views, each looked up by id once when the binding is built.
 * The back-to-sign-in bar and the progress area are each wrapped in a small holder, which finds
 * its own children inside its container. inflate creates the layout without a parent and wraps its
 * root, and getRoot returns that root.
 */
package zumba.com.syncplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import zumba.com.syncplay.R;

/**
 * View binding of layout/activity_forgot_password, written as the build's view binding would
 * generate it.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final Toolbar forgotToolbar;
  @NonNull public final ScrollView forgotScrollView;
  @NonNull public final TextInputEditText forgotEmailEt;
  @NonNull public final Button forgotResetBtn;
  @NonNull public final TextView forgotHelpTv;
  @NonNull public final ForgotSignInContainer forgotSignInContainer;
  @NonNull public final FragmentLoginBinding.BaseProgress baseProgress;

  private ActivityForgotPasswordBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.forgotToolbar = rootView.findViewById(R.id.forgot_toolbar);
    this.forgotScrollView = rootView.findViewById(R.id.forgot_scroll_view);
    this.forgotEmailEt = rootView.findViewById(R.id.forgot_email_et);
    this.forgotResetBtn = rootView.findViewById(R.id.forgot_reset_btn);
    this.forgotHelpTv = rootView.findViewById(R.id.forgot_help_tv);
    // The container is found anywhere in the layout, and the holder then searches only inside it
    // for the back link.
    this.forgotSignInContainer = new ForgotSignInContainer(rootView.findViewById(R.id.forgot_sign_in_container));
    this.baseProgress = new FragmentLoginBinding.BaseProgress(rootView.findViewById(R.id.base_progress));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and no attach, so the root has no parent until the caller
    // attaches getRoot itself.
    return new ActivityForgotPasswordBinding(inflater.inflate(R.layout.activity_forgot_password, null, false));
  }

  /** The "back to sign in" bar at the bottom. */
  public static final class ForgotSignInContainer {
    @NonNull public final View root;
    @NonNull public final TextView forgotBackToSignIn;

    ForgotSignInContainer(@NonNull View root) {
      this.root = root;
      // This lookup runs against the container, not the whole screen, so the same id elsewhere in
      // the layout is not matched.
      this.forgotBackToSignIn = root.findViewById(R.id.forgot_back_to_sign_in);
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }
}
