/*
 * Provider that, on each get, creates a new ProfileComponentBuilderD from the stored
 * MainActivityInjector's app component and its mainActivityInjectorImpl field.
 */
package app.di;

import javax.inject.Provider;

public final class DialogFactory implements Provider<Object> {
  public final MainActivityInjector mainActivityInjector;

  public DialogFactory(MainActivityInjector mainActivityInjector) {

    this.mainActivityInjector = mainActivityInjector;
  }

  @Override
  public final Object get() {
    return new ProfileComponentBuilderD(mainActivityInjector.appComponent, mainActivityInjector.mainActivityInjectorImpl);
  }
}
