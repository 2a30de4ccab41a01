/*
 * Returns a new factory on each get(): a TrimComponentBuilder for id 0, otherwise a
 * PageFragmentInjectorFactory, with the delegate cast to match.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.Provider;

public final class SwitchingProviderF implements Provider {
   public final int id;
   public final AndroidInjector delegate;

   public SwitchingProviderF(AndroidInjector delegate, int id) {
      this.id = id;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      switch (this.id) {
         // Id 0 requires an AppComponent delegate; any other type makes this cast throw
         // ClassCastException.
         case 0:
            return new TrimComponentBuilder(((AppComponent) this.delegate).self);
         default:
            {
               ActivityComponent activityComponent = (ActivityComponent) this.delegate;
               return new PageFragmentInjectorFactory(activityComponent.appComponent, activityComponent.self);
            }
      }
   }
}
