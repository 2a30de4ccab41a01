/*
 * Each get() returns a new MainContentFragmentFactory, handed this main-content subcomponent's app
 * component, module and self reference; nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public final class ActivityLeafFactorySeven implements Provider<Object> {
  public final MainContentSubcomponentImpl component;

  public ActivityLeafFactorySeven(MainContentSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new MainContentFragmentFactory(
        component.appComponent,
        component.module,
        component.self);
  }
}
