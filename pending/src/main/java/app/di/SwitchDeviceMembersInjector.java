package app.di;

import android.content.ComponentCallbacks;

import zumba.com.syncplay.view.switchdevice.SwitchDeviceDialog;

/**
 * Injects a SwitchDeviceDialog. Its child injector comes from SwitchDeviceModule, not from an
 * activity component.
 */
public final class SwitchDeviceMembersInjector implements dagger.android.a_2 {
  public final AppComponent appComponent;

  public final SwitchDeviceModule switchDeviceModule;

  public SwitchDeviceMembersInjector(
      AppComponent appComponent,
      SwitchDeviceModule switchDeviceModule) {
    this.appComponent = appComponent;
    this.switchDeviceModule = switchDeviceModule;
  }

  @Override
  public final void b(ComponentCallbacks callbacks) {
    // Anything other than a SwitchDeviceDialog throws ClassCastException here.
    SwitchDeviceDialog instance = (SwitchDeviceDialog) callbacks;
    instance.injector =
        switchDeviceModule.createActivityInjector();
    instance.switchDevicesManager = appComponent.playbackProvider.get();
    instance.audioSession = appComponent.pushModule.get();
    instance.analytics = appComponent.sessionProvider.get();
  }
}
