/*
 * Provider that, on each get, builds a new ListInjectorFactory from the parent
 * MainSubcomponentImpl's app component, main activity injector and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class ActivityInjectorFactory2 implements Provider<Object> {
  public final MainSubcomponentImpl parentComponent;

  public ActivityInjectorFactory2(MainSubcomponentImpl mainSubcomponentImpl) {

    this.parentComponent = mainSubcomponentImpl;
  }

  @Override
  public final Object get() {
    return new ListInjectorFactory(parentComponent.appComponent, parentComponent.mainActivityInjector, parentComponent.self);
  }
}
