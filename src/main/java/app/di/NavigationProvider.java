/*
 * Provider that, on each get, builds a MiniPlayerInjectorFactory from the MainComponent's
 * AppComponent and a method reference to its androidInjector.
 */
package app.di;

import javax.inject.Provider;

public final class NavigationProvider implements Provider<Object> {
  public final MainComponent component;

  public NavigationProvider(MainComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Each time the factory invokes this reference, androidInjector builds a new dispatcher.
    return new MiniPlayerInjectorFactory(component.appComponent, component.self::androidInjector);
  }
}
