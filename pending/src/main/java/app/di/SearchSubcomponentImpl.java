/*
 * Injects a MiniPlayerFragment from the app component's providers and the switch-device module;
 * the object passed to b must be a MiniPlayerFragment, or the cast throws ClassCastException.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.a_2;

import app.miniplayer.MiniPlayerFragment;
import app.miniplayer.MiniPlayerPresenter;

public final class SearchSubcomponentImpl implements a_2 {
  public final AppComponent appComponent;

  public final SwitchDeviceModule switchDeviceModule;

  public SearchSubcomponentImpl(AppComponent appComponent, SwitchDeviceModule switchDeviceModule) {

    this.appComponent = appComponent;
    this.switchDeviceModule = switchDeviceModule;

  }

  @Override
  public final void b(ComponentCallbacks callbacks) {
    MiniPlayerFragment instance = (MiniPlayerFragment) callbacks;
    instance.childFragmentInjector = switchDeviceModule.createActivityInjector();
    // pushModule.get() is called twice, once for the presenter and once for audioSession; whether
    // both receive one object depends on how that provider is scoped.
    instance.presenter = new MiniPlayerPresenter(appComponent.pushModule.get());
    instance.audioSession = appComponent.pushModule.get();
    instance.miniPlayerVisibilityManager = appComponent.sessionRepositoryProvider.get();
    instance.motionEventsBridge = appComponent.hashProvider.get();
  }
}
