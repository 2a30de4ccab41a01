/*
 * Creates a new MapKeyedLookup injector for each MusicHomeFragment, built from the app and
 * activity components stored at construction.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import music.MusicHomeFragment;

public final class PlayerComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;
   public final ActivityComponent parentComponent;

   public PlayerComponentBuilder(AppComponent appComponent, ActivityComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Only checks the type: anything else throws ClassCastException, and the fragment is not
      // passed to the injector.
      MusicHomeFragment fragment = (MusicHomeFragment) callbacks;
      return new MapKeyedLookup(this.appComponent, this.parentComponent);
   }
}
