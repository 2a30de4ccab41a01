/*
 * Provider that, on each get, creates a new ArticleActivityInjectorFactory from the stored
 * MainActivityInjector's app component and its mainActivityInjectorImpl field.
 */
package app.di;

import javax.inject.Provider;

public final class ModelFactory implements Provider<Object> {
  public final MainActivityInjector mainActivityInjector;

  public ModelFactory(MainActivityInjector mainActivityInjector) {

    this.mainActivityInjector = mainActivityInjector;
  }

  @Override
  public final Object get() {
    return new ArticleActivityInjectorFactory(mainActivityInjector.appComponent, mainActivityInjector.mainActivityInjectorImpl);
  }
}
