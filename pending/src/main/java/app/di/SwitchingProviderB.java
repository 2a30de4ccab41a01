/*
 * Chooses which injector factory to build from an id fixed at construction, and builds a new one
 * on every get() without caching anything.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.Provider;

public final class SwitchingProviderB implements Provider {
   public final int id;
   public final AndroidInjector delegate;

   public SwitchingProviderB(AndroidInjector delegate, int id) {
      this.id = id;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      switch (this.id) {
         case 0:
            return new VideoPlayerSubcomponentFactory(((AppComponent) this.delegate).self);
         // Every id except 0, negative ones included, needs an ActivityComponent delegate, or the
         // cast throws.
         default:
            {
               ActivityComponent activityComponent = (ActivityComponent) this.delegate;
               return new ListFragmentInjectorFactory(activityComponent.appComponent, activityComponent.self);
            }
      }
   }
}
