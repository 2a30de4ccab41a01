/*
 * Each get() returns a new SettingsSubcomponentFactoryImpl, handed this main-content
 * subcomponent's app component, module and self reference; nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public final class ActivityLeafFactoryTen implements Provider<Object> {
  public final MainContentSubcomponentImpl component;

  public ActivityLeafFactoryTen(MainContentSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new SettingsSubcomponentFactoryImpl(
        component.appComponent,
        component.module,
        component.self);
  }
}
