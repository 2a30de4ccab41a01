/*
 * Provider that, on each get, creates a new PresenterSubcomponentFactory from the stored
 * MainActivityInjector's app component and its mainActivityInjectorImpl field.
 */
package app.di;

import javax.inject.Provider;

public final class ProviderFactory implements Provider<Object> {
  public final MainActivityInjector mainActivityInjector;

  public ProviderFactory(MainActivityInjector mainActivityInjector) {

    this.mainActivityInjector = mainActivityInjector;
  }

  @Override
  public final Object get() {
    return new PresenterSubcomponentFactory(mainActivityInjector.appComponent, mainActivityInjector.mainActivityInjectorImpl);
  }
}
