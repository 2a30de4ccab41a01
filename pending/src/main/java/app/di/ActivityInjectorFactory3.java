package app.di;

import android.content.ComponentCallbacks;

import app.miniplayer.MiniPlayerFragment;

public final class ActivityInjectorFactory3 implements dagger.android.a_2.b_2 {
   public final AppComponent component;
   public final MainActivityInjector subcomponent;

   public ActivityInjectorFactory3(AppComponent component, MainActivityInjector subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
   }

   @Override
   public final dagger.android.a_2 a(ComponentCallbacks callbacks) {
      // Rejects anything but a MiniPlayerFragment; every call returns a new ActivityInjector over
      // the same component and subcomponent.
      MiniPlayerFragment fragment = (MiniPlayerFragment)callbacks;
      return new ActivityInjector(this.component, this.subcomponent);
   }
}
