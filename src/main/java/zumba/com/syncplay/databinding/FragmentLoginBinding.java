/*
 * Maps the login layout to typed fields: background and containers, logo, email and password
 * inputs, the login button, three text links, a welcome-animation holder and a progress holder.
 * bind checks only that the login button exists, then calls the private constructor. The
 * constructor fills every field by an id lookup on the root. The two nested holder classes each
 * wrap one subtree view, and LoginAnimation does a further lookup inside its own subtree.
 */
package zumba.com.syncplay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zumba.com.syncplay.R;

/**
 * View binding of layout/fragment_login, written as the build's view binding would generate it.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final View loginBackground;
  @NonNull public final View loginScrollViewContent;
  @NonNull public final View loginLogoContainer;
  @NonNull public final ImageView loginLogo;
  /**
   * Wraps the login_animation view and the user name text found inside it.
   */
  @NonNull public final LoginAnimation loginAnimation;
  @NonNull public final View loginTextsContainer;
  @NonNull public final TextInputLayout loginEmailTil;
  @NonNull public final TextInputEditText loginEmailEt;
  @NonNull public final TextInputLayout loginPasswordTil;
  @NonNull public final TextInputEditText loginPasswordEt;
  /**
   * bind checks that this button exists before the constructor runs.
   */
  @NonNull public final MaterialButton loginBtn;
  @NonNull public final TextView loginForgotTv;
  @NonNull public final TextView loginRegisterTv;
  @NonNull public final TextView loginHelpTv;
  @NonNull public final BaseProgress baseProgress;

  private FragmentLoginBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.loginBackground = rootView.findViewById(R.id.login_background);
    this.loginScrollViewContent = rootView.findViewById(R.id.login_scroll_view_content);
    this.loginLogoContainer = rootView.findViewById(R.id.login_logo_container);
    this.loginLogo = rootView.findViewById(R.id.login_logo);
    // LoginAnimation calls findViewById on the view passed here, so login_animation must exist
    // under the root when the binding is built.
    this.loginAnimation = new LoginAnimation(rootView.findViewById(R.id.login_animation));
    this.loginTextsContainer = rootView.findViewById(R.id.login_texts_container);
    this.loginEmailTil = rootView.findViewById(R.id.login_email_til);
    this.loginEmailEt = rootView.findViewById(R.id.login_email_et);
    this.loginPasswordTil = rootView.findViewById(R.id.login_password_til);
    this.loginPasswordEt = rootView.findViewById(R.id.login_password_et);
    this.loginBtn = rootView.findViewById(R.id.login_btn);
    this.loginForgotTv = rootView.findViewById(R.id.login_forgot_tv);
    this.loginRegisterTv = rootView.findViewById(R.id.login_register_tv);
    this.loginHelpTv = rootView.findViewById(R.id.login_help_tv);
    // The base_progress view is searched over the whole root, not inside a named container.
    this.baseProgress = new BaseProgress(rootView.findViewById(R.id.base_progress));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // login_btn is the only id checked; every other field is filled in the constructor by a lookup
    // that is not checked.
    if (rootView.findViewById(R.id.login_btn) == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.login_btn));
    }
    return new FragmentLoginBinding(rootView);
  }

  /** The welcome shown after a successful login. */
  public static final class LoginAnimation {
    /**
     * The login_animation view itself, kept so callers can show or hide the whole welcome block.
     */
    @NonNull public final View root;
    @NonNull public final TextView loginUserName;

    LoginAnimation(@NonNull View root) {
      this.root = root;
      // The search runs only within the animation view, so login_user_name must be nested under
      // login_animation in the layout.
      this.loginUserName = root.findViewById(R.id.login_user_name);
    }
  }

  /** The progress overlay. */
  public static final class BaseProgress {
    /**
     * Holds the base_progress view looked up over the root by the outer constructor.
     */
    @NonNull public final View baseProgress;

    /**
     * Package-private, so only bindings in this package create it.
     */
    BaseProgress(@NonNull View baseProgress) {
      this.baseProgress = baseProgress;
    }
  }
}
