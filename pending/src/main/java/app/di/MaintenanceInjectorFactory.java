package app.di;

import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.maintenance.MaintenanceActivity;

public final class MaintenanceInjectorFactory implements dagger.android.a_2.b_2 {
   public final AppComponent component;

   public MaintenanceInjectorFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
      // The cast only checks the type; the returned injector is built from the component alone,
      // not from this activity.
      MaintenanceActivity activity = (MaintenanceActivity)callbacks;
      return new MaintenanceActivityInjector(this.component);
   }
}
