/*
 * Each get() returns a new ExtraSubcomponentBuilder, handed this main-content subcomponent's app
 * component, module and self reference; nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public final class ServiceLeafFactoryFour implements Provider<Object> {
  public final MainContentSubcomponentImpl component;

  public ServiceLeafFactoryFour(MainContentSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ExtraSubcomponentBuilder(
        component.appComponent,
        component.module,
        component.self);
  }
}
