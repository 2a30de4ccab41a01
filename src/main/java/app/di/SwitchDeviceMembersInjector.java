/*
 * Injects a SwitchDeviceDialog. It gets a child injector from the held ActivityInjectorModule, and
 * the switch-devices manager, audio session and analytics from app-level providers.
 */
package app.di;

import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.switchdevice.SwitchDeviceDialog;

public final class SwitchDeviceMembersInjector implements AndroidInjector<ComponentCallbacks> {
  public final AppComponent appComponent;

  public final ActivityInjectorModule switchDeviceModule;

  public SwitchDeviceMembersInjector(
      AppComponent appComponent,
      ActivityInjectorModule switchDeviceModule) {
    this.appComponent = appComponent;
    this.switchDeviceModule = switchDeviceModule;
  }

  @Override
  public final void inject(ComponentCallbacks callbacks) {
    SwitchDeviceDialog instance = (SwitchDeviceDialog) callbacks;
    // The child injector is requested from the module on each inject() call rather than cached in
    // this injector.
    instance.childFragmentInjector =
        switchDeviceModule.createActivityInjector();
    instance.switchDevicesManager = appComponent.playbackProvider.get();
    instance.audioSession = appComponent.pushModule.get();
    instance.analytics = appComponent.sessionProvider.get();
  }
}
