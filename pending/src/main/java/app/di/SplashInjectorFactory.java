/*
 * Factory whose a method returns a new SplashMembersInjector bound to the stored AppComponent and
 * LoginComponent, so each call yields a separate injector.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.injection.InjectableDialogFragment;
import dagger.android.a_2;

public final class SplashInjectorFactory implements a_2.b_2 {
  public final AppComponent appComponent;

  public final LoginComponent module;

  public SplashInjectorFactory(AppComponent appComponent, LoginComponent module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  @Override
  public final a_2 a(ComponentCallbacks input0) {
    // The argument must be an InjectableDialogFragment; any other type makes this cast throw
    // ClassCastException.
    final InjectableDialogFragment instance = (InjectableDialogFragment) input0;
    return new SplashMembersInjector(appComponent, module);
  }
}
