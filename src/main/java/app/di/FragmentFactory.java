/*
 * Provider that, on each get, creates a new ActivityInjectorFactory from the stored
 * MainSubcomponent's app component, module and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class FragmentFactory implements Provider<Object> {
  public final MainSubcomponent mainSubcomponent;

  public FragmentFactory(MainSubcomponent mainSubcomponent) {

    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public final Object get() {
    return new ActivityInjectorFactory(mainSubcomponent.appComponent, mainSubcomponent.module, mainSubcomponent.self);
  }
}
