/*
 * Factory that, for a MiniPlayerFragment, returns a new ActivityInjector sharing this factory's
 * AppComponent and MainActivityInjector.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.miniplayer.MiniPlayerFragment;

public final class ActivityInjectorFactory3 implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent component;
   public final MainActivityInjector subcomponent;

   public ActivityInjectorFactory3(AppComponent component, MainActivityInjector subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Only the type check matters here: any other ComponentCallbacks fails with
      // ClassCastException before an injector is built, and the fragment is not stored.
      MiniPlayerFragment fragment = (MiniPlayerFragment)callbacks;
      return new ActivityInjector(this.component, this.subcomponent);
   }
}
