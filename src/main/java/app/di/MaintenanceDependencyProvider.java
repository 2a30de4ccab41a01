/*
 * Each get() builds a new SettingsInjectorFactory from the owning MaintenanceActivityInjector's
 * component and self reference; the owner binds it to MiniPlayerFragment.
 */
package app.di;

import javax.inject.Provider;

public final class MaintenanceDependencyProvider implements Provider<Object> {
   public final MaintenanceActivityInjector owner;

   public MaintenanceDependencyProvider(MaintenanceActivityInjector owner) {
      this.owner = owner;
   }

   @Override
   public final Object get() {
      MaintenanceActivityInjector injector = this.owner;
      return new SettingsInjectorFactory(injector.component, injector.self);
   }
}
