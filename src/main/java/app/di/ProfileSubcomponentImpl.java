/*
 * Injects a MiniPlayerFragment, filling the same fields from the same app component sources as
 * SearchSubcomponentImpl, except the child injector, which comes from the audio player
 * subcomponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


import app.miniplayer.MiniPlayerFragment;
import app.miniplayer.MiniPlayerPresenter;

public final class ProfileSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  /**
   * Both fields are typed Object, so the casts in inject are the only type checks; a wrong object
   * throws ClassCastException at inject, not at construction.
   */
  public final Object audioPlayerSubcomponentImpl;

  public final Object appComponent;

  public ProfileSubcomponentImpl(Object appComponent,
      Object audioPlayerSubcomponentImpl) {

    this.audioPlayerSubcomponentImpl = audioPlayerSubcomponentImpl;
    this.appComponent = appComponent;

  }

  @Override
  public void inject(ComponentCallbacks callbacks) {
    MiniPlayerFragment instance = (MiniPlayerFragment) callbacks;
    instance.childFragmentInjector =
        ((AudioPlayerSubcomponentImpl) audioPlayerSubcomponentImpl).createInjector();
    AppComponent component = (AppComponent) appComponent;
    instance.presenter = new MiniPlayerPresenter(component.pushModule.get());
    instance.audioSession = component.pushModule.get();
    instance.miniPlayerVisibilityManager = component.sessionRepositoryProvider.get();
    instance.motionEventsBridge = component.hashProvider.get();
  }
}
