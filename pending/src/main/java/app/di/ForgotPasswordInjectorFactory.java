package app.di;

import android.content.ComponentCallbacks;

import dagger.android.a_2;
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity;

public final class ForgotPasswordInjectorFactory implements a_2.b_2 {
  public final AppComponent appComponent;

  public ForgotPasswordInjectorFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final a_2 a(ComponentCallbacks input0) {
    // The cast only checks the type. The activity is not passed to the new component.
    final ForgotPasswordActivity instance = (ForgotPasswordActivity) input0;
    return new ForgotPasswordComponent(appComponent);
  }
}
