/*
 * Returns a new injector factory on each get(), picking its type by the id given at construction;
 * id 0 wraps the AppComponent's self.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.Provider;

public final class SwitchingProviderC implements Provider {
   public final int id;
   public final AndroidInjector delegate;

   public SwitchingProviderC(AndroidInjector delegate, int id) {
      this.id = id;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      switch (this.id) {
         case 0:
            return new SubcomponentFactory(((AppComponent) this.delegate).self);
         // All other ids cast the delegate to ActivityComponent, so a mismatched delegate fails
         // only when get() runs.
         default:
            {
               ActivityComponent activityComponent = (ActivityComponent) this.delegate;
               return new DetailFragmentInjectorFactory(activityComponent.appComponent, activityComponent.self);
            }
      }
   }
}
