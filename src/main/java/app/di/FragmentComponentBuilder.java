/*
 * Creates a new InjectorComponent for each TipListFragment passed to create, holding the app and
 * activity components given at construction.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import app.view.callbacks.TipListFragment;

public final class FragmentComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final ActivityComponent parentComponent;

   public FragmentComponentBuilder(AppComponent appComponent, ActivityComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Only checks the type: anything else throws ClassCastException, and the fragment itself is
      // not handed to the new injector.
      TipListFragment fragment = (TipListFragment) callbacks;
      return new InjectorComponent(this.appComponent, this.parentComponent);
   }
}
