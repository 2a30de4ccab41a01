/*
 * Provider whose get builds a new ForgotPasswordInjectorFactory on every call, reading the stored
 * AppComponent's component field at call time.
 */
package app.di;

import app.di.providers.Provider;

public final class ForgotPasswordFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public ForgotPasswordFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new ForgotPasswordInjectorFactory(appComponent.component);
  }
}
