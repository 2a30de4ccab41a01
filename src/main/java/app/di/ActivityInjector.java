/*
 * Injects a MiniPlayerFragment: the fragment gets the parent MainActivityInjector's child
 * injector, and its presenter, audio session, visibility manager and motion bridge are filled from
 * AppComponent providers.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import app.miniplayer.MiniPlayerFragment;
import app.miniplayer.MiniPlayerPresenter;

public final class ActivityInjector implements AndroidInjector<ComponentCallbacks> {
   public final AppComponent component;
   public final MainActivityInjector subcomponent;

   public ActivityInjector(AppComponent component, MainActivityInjector subcomponent) {
      this.component = component;
      this.subcomponent = subcomponent;
   }

   @Override
   public final void inject(ComponentCallbacks callbacks) {
      MiniPlayerFragment fragment = (MiniPlayerFragment)callbacks;
      fragment.childFragmentInjector = this.subcomponent.androidInjector();
      // presenter and audioSession each call pushModule.get() separately; whether both receive the
      // same instance depends on that provider's scope, not on this code.
      fragment.presenter = new MiniPlayerPresenter(this.component.pushModule.get());
      fragment.audioSession = this.component.pushModule.get();
      fragment.miniPlayerVisibilityManager = this.component.sessionRepositoryProvider.get();
      fragment.motionEventsBridge = this.component.hashProvider.get();
   }
}
