/*
 * Creates a LoginFragmentInjector for each LoginFragment, passing the app component and the held
 * TipModule cast to LoginComponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.login3.LoginFragment;

public final class TipSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final TipModule tipModule;

  public TipSubcomponentFactory(AppComponent appComponent, TipModule tipModule) {
    this.appComponent = appComponent;
    this.tipModule = tipModule;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    LoginFragment instance = (LoginFragment) callbacks;
    // The TipModule given to the constructor must be a LoginComponent at runtime, or this cast
    // throws ClassCastException.
    return new LoginFragmentInjector(appComponent, (LoginComponent) tipModule);
  }
}
