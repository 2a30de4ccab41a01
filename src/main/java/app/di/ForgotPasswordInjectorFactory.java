/*
 * Factory that returns a new ForgotPasswordComponent for each call, so every
 * ForgotPasswordActivity gets its own component and its own cached ScreenTracker.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity;

public final class ForgotPasswordInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public ForgotPasswordInjectorFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks input0) {
    // The argument must be a ForgotPasswordActivity; any other type makes this cast throw
    // ClassCastException.
    final ForgotPasswordActivity instance = (ForgotPasswordActivity) input0;
    return new ForgotPasswordComponent(appComponent);
  }
}
