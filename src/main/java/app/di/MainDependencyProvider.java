/*
 * Each get() builds a new SettingsSubcomponentFactory from the owning MainActivityInjector2's
 * component, subcomponent and self reference; it backs that injector's FiltersFragment binding.
 */
package app.di;

import javax.inject.Provider;

public final class MainDependencyProvider implements Provider<Object> {
   public final MainActivityInjector2 owner;

   public MainDependencyProvider(MainActivityInjector2 owner) {
      this.owner = owner;
   }

   @Override
   public final Object get() {
      MainActivityInjector2 injector = this.owner;
      return new SettingsSubcomponentFactory(injector.component, injector.subcomponent, injector.self);
   }
}
