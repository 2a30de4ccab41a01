/*
 * Each create call checks that the argument is a CategoriesFragment. It returns a new
 * FeatureMembersInjector over the stored app and parent components, a new
 * CategoriesFragment.Marker and that fragment.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import categories2.CategoriesFragment;

/**
 * Creates CategoriesFragment injectors under an ActivityComponent parent. A new Module is built for
 * every fragment.
 */
public final class PlayerComponentBuilderF implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final ActivityComponent parentComponent;

   public PlayerComponentBuilderF(AppComponent appComponent, ActivityComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Anything else throws ClassCastException before a Marker is made.
      CategoriesFragment fragment = (CategoriesFragment) callbacks;
      // One Marker per call, never shared between fragments.
      CategoriesFragment.Marker module = new CategoriesFragment.Marker();
      return new FeatureMembersInjector(this.appComponent, this.parentComponent, module, fragment);
   }
}
