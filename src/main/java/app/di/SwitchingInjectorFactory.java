/*
 * Injector factory whose fixed kind selects which fragment type it expects and which injector it
 * returns: MainActivityInjector2 for the two video lists, MediaControllerInjector otherwise.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.favorites.FavoriteVideosFragment;
import app.videos.AllVideosFragment;
import settings.SettingsFragment;

public final class SwitchingInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent component;
   public final MainActivityInjector subcomponent;
   /**
    * Only 0 and 2 have their own cases; every other value, including 1, means SettingsFragment.
    */
   public final int kind;

   public SwitchingInjectorFactory(AppComponent component, MainActivityInjector subcomponent, int kind) {
      this.kind = kind;
      this.component = component;
      this.subcomponent = subcomponent;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // The binding index picks which fragment injector is built.
      switch (this.kind) {
         // A fragment whose type does not match kind fails its cast with ClassCastException; each
         // create returns a new injector, so the FiltersPresenter held by MainActivityInjector2 is
         // not shared across create calls.
         case 0:
            FavoriteVideosFragment favoritesFragment = (FavoriteVideosFragment)callbacks;
            return new MainActivityInjector2(this.component, this.subcomponent);
         case 2:
            // The all-videos list shares the favourites' injector: a video list with its filters drawer.
            AllVideosFragment allVideosFragment = (AllVideosFragment)callbacks;
            return new MainActivityInjector2(this.component, this.subcomponent);
         default:
            SettingsFragment settingsFragment = (SettingsFragment)callbacks;
            // The raw AndroidInjector cast makes MediaControllerInjector fit the
            // ComponentCallbacks-typed return; the compiler cannot check it, hence the suppressed
            // warnings.
            return (AndroidInjector) new MediaControllerInjector(this.component, this.subcomponent);
      }
   }
}
