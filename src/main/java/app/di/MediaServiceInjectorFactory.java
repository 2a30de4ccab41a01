/*
 * Creates a MediaServiceInjector for a MediaService, setting its component and a lazily built
 * NotificationConfig provider whose text comes from the app-name string resource.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.SingleCheck;
import dagger.android.AndroidInjector;
import android.content.ComponentCallbacks;
import android.content.Context;

import zumba.com.syncplay.audio.MediaService;
import app.dispatch2.MediaServiceInjector;
import app.notification.NotificationConfig;
import zumba.com.syncplay.R;

public final class MediaServiceInjectorFactory implements AndroidInjector.Factory<ComponentCallbacks> {
   public final AppComponent component;

   public MediaServiceInjectorFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
      // A non-MediaService argument throws ClassCastException here, before any injector is made.
      MediaService service = (MediaService)callbacks;
      MediaServiceInjector injector = new MediaServiceInjector();
      injector.component = this.component;
      // Only the provider is captured, so the context is resolved when the NotificationConfig is
      // first requested, not at create time.
      Provider<Context> contextProvider = this.component.applicationContextProvider;
      // One provider per returned injector, so each MediaService injection gets its own wrapper.
      // The placeholder notification's channel is named after the app.
      injector.provider = SingleCheck.provider(
          (Provider<NotificationConfig>) () -> new NotificationConfig(contextProvider.get().getString(R.string.app_name)));
      return injector;
   }
}
