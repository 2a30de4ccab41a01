/*
 * Switches on the id fixed at construction to build either an AppUpdateActivitySubcomponentFactory
 * from the AppComponent or a SheetFragmentInjectorFactory from an ActivityComponent, new on each
 * get().
 */
package app.di;

import dagger.android.AndroidInjector;

import di.Provider;

public final class SwitchingProviderE implements Provider {
   public final int id;
   public final AndroidInjector delegate;

   public SwitchingProviderE(AndroidInjector delegate, int id) {
      this.id = id;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      switch (this.id) {
         case 0:
            return new AppUpdateActivitySubcomponentFactory(((AppComponent) this.delegate).self);
         // Any nonzero id takes this branch, so the delegate given with it must be an
         // ActivityComponent.
         default:
            {
               ActivityComponent activityComponent = (ActivityComponent) this.delegate;
               return new SheetFragmentInjectorFactory(activityComponent.appComponent, activityComponent.self);
            }
      }
   }
}
