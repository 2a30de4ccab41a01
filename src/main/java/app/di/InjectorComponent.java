/*
 * Injects a TipListFragment by giving it the parent component's android injector.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;


import app.view.callbacks.TipListFragment;

public final class InjectorComponent implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final ActivityComponent parentComponent;

   public InjectorComponent(AppComponent appComponent, ActivityComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   /**
    * The argument must be a TipListFragment or the cast throws; each call asks the parent for its
    * injector again rather than keeping one.
    */
   @Override
   public final void inject(ComponentCallbacks callbacks) {
      ((TipListFragment) callbacks).injector = this.parentComponent.androidInjector();
   }
}
