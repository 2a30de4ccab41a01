/*
 * Factory whose method a ignores its argument and builds a new SearchSubcomponentImpl from the app
 * component and switch-device module given to the constructor.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.a_2;

public final class SearchSubcomponentFactory implements a_2.b_2 {
  public final SwitchDeviceModule switchDeviceModule;

  public final AppComponent appComponent;

  public SearchSubcomponentFactory(AppComponent appComponent,
      SwitchDeviceModule switchDeviceModule) {

    this.appComponent = appComponent;
    this.switchDeviceModule = switchDeviceModule;
  }

  @Override
  public final a_2 a(ComponentCallbacks instance) {
    // Each call returns a separate injector instance.
    return new SearchSubcomponentImpl(appComponent, switchDeviceModule);
  }
}
