/*
 * Creates an ActivityInjectorModule over the stored AppComponent for each
 * OtherDevicePlayingActivity passed to create; the activity is only type-checked, not passed on.
 */
package app.di;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity;

public final class SwitchDeviceComponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent appComponent;

   public SwitchDeviceComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // Other types throw ClassCastException here.
      OtherDevicePlayingActivity activity = (OtherDevicePlayingActivity) callbacks;
      return new ActivityInjectorModule(this.appComponent);
   }
}
