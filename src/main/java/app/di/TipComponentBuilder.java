/*
 * For each CategoryFragment, creates a TipComponent from the stored app and parent components, a
 * new CategoryFragment.Module and the fragment itself.
 */
package app.di;

import android.content.ComponentCallbacks;

import categories.CategoryFragment;

import dagger.android.AndroidInjector;

public final class TipComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final ActivityComponent parentComponent;

   public TipComponentBuilder(AppComponent appComponent, ActivityComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Throws ClassCastException for any other type, before the module is built.
      CategoryFragment fragment = (CategoryFragment) callbacks;
      // A new module per call, so fragments never share one.
      CategoryFragment.Module module = new CategoryFragment.Module();
      return new TipComponent(this.appComponent, this.parentComponent, module, fragment);
   }
}
