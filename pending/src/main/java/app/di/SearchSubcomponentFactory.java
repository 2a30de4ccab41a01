package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;


public final class SearchSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  public final SwitchDeviceModule switchDeviceModule;

  public final AppComponent appComponent;

  public SearchSubcomponentFactory(AppComponent appComponent,
      SwitchDeviceModule switchDeviceModule) {

    this.appComponent = appComponent;
    this.switchDeviceModule = switchDeviceModule;
  }

  /**
   * The instance is ignored. Each call builds a new SearchSubcomponentImpl over the same
   * switchDeviceModule.
   */
  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks instance) {
    return new SearchSubcomponentImpl(appComponent, switchDeviceModule);
  }
}
