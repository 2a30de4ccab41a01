/*
 * Provider that, on each get, creates a new AudioInjectorFactory from the stored
 * MainActivityInjector's app component and mainActivityInjectorImpl field.
 */
package app.di;

import javax.inject.Provider;

public final class ServiceFactory implements Provider<Object> {
  public final MainActivityInjector mainActivityInjector;

  public ServiceFactory(MainActivityInjector mainActivityInjector) {

    this.mainActivityInjector = mainActivityInjector;
  }

  @Override
  public final Object get() {
    return new AudioInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.mainActivityInjectorImpl);
  }
}
