package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


import app.miniplayer.MiniPlayerFragment;
import app.miniplayer.MiniPlayerPresenter;

/**
 * Injects MiniPlayerFragment the same way ProfileSubcomponentImpl does, except that the child
 * injector comes from switchDeviceModule.
 */
public final class SearchSubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final SwitchDeviceModule switchDeviceModule;

  public SearchSubcomponentImpl(AppComponent appComponent, SwitchDeviceModule switchDeviceModule) {

    this.appComponent = appComponent;
    this.switchDeviceModule = switchDeviceModule;

  }

  /**
   * callbacks must be a MiniPlayerFragment. pushModule is read twice: once for the presenter and
   * once for audioSession.
   */
  @Override
  public final void inject(ComponentCallbacks callbacks) {
    MiniPlayerFragment instance = (MiniPlayerFragment) callbacks;
    instance.childFragmentInjector = switchDeviceModule.createActivityInjector();
    instance.presenter = new MiniPlayerPresenter(appComponent.pushModule.get());
    instance.audioSession = appComponent.pushModule.get();
    instance.miniPlayerVisibilityManager = appComponent.sessionRepositoryProvider.get();
    instance.motionEventsBridge = appComponent.hashProvider.get();
  }
}
