/*
 * Builds a fresh injector factory on each get() call; the constructor's id selects an app-level
 * builder for 0 and an activity-level factory otherwise.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.Provider;

public final class SwitchingProviderD implements Provider {
   public final int id;
   public final AndroidInjector delegate;

   public SwitchingProviderD(AndroidInjector delegate, int id) {
      this.id = id;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      switch (this.id) {
         case 0:
            return new SwitchDeviceComponentBuilder(((AppComponent) this.delegate).self);
         // Reached for any nonzero id; the delegate must then be an ActivityComponent, or
         // ClassCastException is thrown.
         default:
            {
               ActivityComponent activityComponent = (ActivityComponent) this.delegate;
               return new DialogFragmentInjectorFactory(activityComponent.appComponent, activityComponent.self);
            }
      }
   }
}
