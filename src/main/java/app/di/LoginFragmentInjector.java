package app.di;

import android.content.ComponentCallbacks;

import app.login3.LoginFragment;
import dagger.android.AndroidInjector;

/**
 * Injects the login form (app.login3.LoginFragment) of LoginActivity: the analytics, and the activity
 * component's dispatcher as the injector of its children.
 */
public final class LoginFragmentInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final LoginComponent loginComponent;

  public LoginFragmentInjector(AppComponent appComponent, LoginComponent loginComponent) {
    this.appComponent = appComponent;
    this.loginComponent = loginComponent;
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    // Any other callback type fails here with ClassCastException.
    LoginFragment fragment = (LoginFragment) callbacks;
    fragment.viewModelFactory = appComponent.analytics.get();
    fragment.injector = loginComponent.injector();
  }
}
