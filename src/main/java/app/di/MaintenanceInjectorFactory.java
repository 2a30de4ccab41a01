/*
 * Factory that returns a new MaintenanceActivityInjector for each MaintenanceActivity, so every
 * activity gets its own map provider and self reference.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.maintenance.MaintenanceActivity;

public final class MaintenanceInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent component;

   public MaintenanceInjectorFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // The cast only checks type and throws ClassCastException on a mismatch; the activity is not
      // kept.
      MaintenanceActivity activity = (MaintenanceActivity)callbacks;
      return new MaintenanceActivityInjector(this.component);
   }
}
