package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.login3.LoginFragment;

/**
 * Builds a LoginFragmentInjector from LoginComponent. The LoginFragment is only type-checked, not
 * passed on.
 */
public final class TipSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final LoginComponent tipModule;

  public TipSubcomponentFactory(AppComponent appComponent, LoginComponent tipModule) {
    this.appComponent = appComponent;
    this.tipModule = tipModule;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    LoginFragment instance = (LoginFragment) callbacks;
    return new LoginFragmentInjector(appComponent, tipModule);
  }
}
