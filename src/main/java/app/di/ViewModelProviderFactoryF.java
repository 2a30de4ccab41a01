/*
 * Provider whose get() returns a new factory lambda for SwitchDeviceDialog; that factory builds a
 * SwitchDeviceMembersInjector from the ActivityInjectorModule's component and self.
 */
package app.di;

import javax.inject.Provider;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

import zumba.com.syncplay.view.switchdevice.SwitchDeviceDialog;

public final class ViewModelProviderFactoryF implements Provider<Object> {
   public final ActivityInjectorModule source;

   public ViewModelProviderFactoryF(ActivityInjectorModule source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      // The source's fields are read at call time, not at construction.
      // SwitchDeviceDialog's factory under OtherDevicePlayingActivity.
      return (AndroidInjector.Factory<ComponentCallbacks>) instance -> {
         // create throws ClassCastException for anything but a SwitchDeviceDialog.
         SwitchDeviceDialog dialog = (SwitchDeviceDialog) instance;
         // The source fields are read when create runs, which can be later than get(); the dialog
         // itself is not passed in.
         return new SwitchDeviceMembersInjector(this.source.component, this.source.self);
      };
   }
}
